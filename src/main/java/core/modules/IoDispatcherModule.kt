/*
 * Supplies Dispatchers.IO as a coroutine context, the shared thread pool meant for blocking calls
 * such as disk or network access.
 */
package core.modules

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IoDispatcherModule {
    val instance: (Scope, ParametersHolder) -> CoroutineContext = {
            scope, params ->
        Dispatchers.IO
    }
}
