package feature.apps.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the given time, then animates the value to the target with the given spec.
 */
class DelayedAnimateToSuspendLambda(
    private val delayMillis: Long,
    private val animatable: androidx.compose.animation.core.a<Float, *>,
    private val target: Float,
    private val spec: androidx.compose.animation.core.I<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation during the wait stops the animation before it starts.
        delay(delayMillis)
        animatable.a(target, spec)
    }
}
