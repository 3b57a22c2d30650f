package feature.apps.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the three animations with the same repeating spec,
 * the second and third delayed by 100 ms and 200 ms.
 */
class AnimateSequenceSuspendLambda(
    private val first: androidx.compose.animation.core.a<Float, *>,
    private val second: androidx.compose.animation.core.a<Float, *>,
    private val third: androidx.compose.animation.core.a<Float, *>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Builds one repeating spec from a 300 ms tween, shared by all three animations.
        val spec = androidx.compose.animation.core.p.a(
            androidx.compose.animation.core.p.a(300, 0, null, 6),
            androidx.compose.animation.core.af.b,
            0L,
            4
        )
        // Each animation runs in its own child coroutine so they overlap instead of running one
        // after another.
        scope.launch { AnimateToSuspendLambda(first, 1.0f, spec)(this) }
        scope.launch { DelayedAnimateToSuspendLambda(100L, second, 1.0f, spec)(this) }
        // The 200 ms offset staggers the third animation behind the second, which starts at 100
        // ms.
        scope.launch { DelayedAnimateToSuspendLambda(200L, third, 1.0f, spec)(this) }
    }
}
