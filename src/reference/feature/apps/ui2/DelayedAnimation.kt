/*
 * Waits delayMillis in a cancellable suspend, then calls animatable.a(target, spec), so the second
 * step never starts before the delay ends.
 */
package feature.apps.ui2

import androidx.compose.animation.core.I
import androidx.compose.animation.core.a
import kotlinx.coroutines.delay

class DelayedAnimation(
    private val delayMillis: Long,
    private val animatable: a<Float, *>,
    private val target: Float,
    private val spec: I<Float>
) {
    suspend fun animate() {
        delay(delayMillis)
        animatable.a(target, spec)
    }
}
