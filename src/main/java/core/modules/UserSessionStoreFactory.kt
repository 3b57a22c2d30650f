/*
 * Supplies AppleIdUserStore as a UserSessionStore, resolving its one constructor argument by type;
 * definition parameters go unused.
 */
package core.modules

import common.auth.apple.local.AppleIdUserStore
import common.auth.apple.local.UserSessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserSessionStoreFactory: (Scope, ParametersHolder) -> AppleIdUserStore =  {
        scope, _ ->
    UserSessionStore(scope.get())
}
