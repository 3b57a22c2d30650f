/*
 * Wraps a new single-thread executor as a coroutine dispatcher, so coroutines dispatched on it run
 * one at a time on that thread.
 */
package core.modules

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleThreadDispatcherModule {
    val instance: (Scope, ParametersHolder) -> CoroutineContext = {
            scope, params ->
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
