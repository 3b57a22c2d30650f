/*
 * Creates a main-thread scope with a supervisor job, so work starts immediately on the main thread
 * and one failure spares sibling coroutines.
 */
package core.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelScopeModule {
    val instance: (Scope, ParametersHolder) -> CoroutineScope = { scope, params ->
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

}
