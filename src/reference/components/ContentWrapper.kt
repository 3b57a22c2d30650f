/*
 * Wraps an optional composable body. It runs the body unless the changed bits say nothing changed
 * and the composer is currently skipping.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import kotlin.jvm.internal.Lambda

internal class ContentWrapper(
    private val content: Function2<Composer, Int, Unit>?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when changed masked with 11 equals 2 and the composer is skipping.
        // For example, changed 3 gives 3, so the body runs, while changed 2 gives 2, which may
        // skip.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // trace marker: components.MfaInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MfaInput.kt:81)
            }
            // The body is called with a changed value of 0, and a null content does nothing.
            content?.invoke(composer, 0)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
