/*
 * Supplies Dispatchers.Main.immediate, which runs work at once when already on the main thread
 * instead of posting it.
 */
package core.modules

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainDispatcherModule {
    val instance: (Scope, ParametersHolder) -> CoroutineContext  = {
            scope, params ->
        Dispatchers.Main.immediate
    }
}
