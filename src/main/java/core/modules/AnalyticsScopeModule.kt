/*
 * Builds a supervisor-backed coroutine scope named Analytics, so one child's failure leaves its
 * siblings running; with no dispatcher given, its coroutines run on Dispatchers.Default.
 */
package core.modules

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsScopeModule {
    val instance: (Scope, ParametersHolder) -> CoroutineScope = {
            scope, params ->
        CoroutineScope(SupervisorJob() + CoroutineName("Analytics"))
    }
}
