package feature.apps.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the captured block once.
 */
class RunBlockSuspendLambda(private val block: () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope is unused; the block runs synchronously on the caller's coroutine.
        block()
    }
}
