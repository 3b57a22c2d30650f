/*
 * Supplies AuthSession as a CookieSessionRepository; both constructor arguments are resolved from
 * the scope by expected type.
 */
package core.modules

import common.auth.apple.CookieSessionRepository
import common.domain.auth.AuthSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionFactory : (Scope, ParametersHolder) -> AuthSession = {
        scope, _ ->
    CookieSessionRepository(scope.get(), scope.get())
}
