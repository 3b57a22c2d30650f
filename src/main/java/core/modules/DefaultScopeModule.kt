/*
 * Creates a coroutine scope on Dispatchers.Default with a supervisor job, so a failing child
 * neither cancels the scope nor its other children.
 */
package core.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultScopeModule {
    val instance: (Scope, ParametersHolder) -> CoroutineScope = {
            scope, params ->
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
