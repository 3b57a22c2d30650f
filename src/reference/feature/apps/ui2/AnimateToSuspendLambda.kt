package feature.apps.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the value to the target with the given spec.
 */
class AnimateToSuspendLambda(
    private val animatable: androidx.compose.animation.core.a<Float, *>,
    private val target: Float,
    private val spec: androidx.compose.animation.core.I<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the animation finishes or is cancelled.
        animatable.a(target, spec)
    }
}
