package common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Specific [LaunchedEffect] use case that should run only once.
 *
 * @param block suspend CoroutineScope.() -> Unit
 */
@Composable
fun SingleTimeEffect(block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(Unit, block)

/** Collects [flow] into [collector] once, on first composition. */
@Composable
fun <T> collectOnce(flow: Flow<T>, collector: FlowCollector<T>) =
    SingleTimeEffect {
        // Keyed on Unit, so collection starts once and is not restarted by recomposition; it is
        // cancelled when the composable leaves composition.
        flow.collect(collector)
    }
