/*
 * Adapts a b_2 into a no-argument function that calls its a().
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class MainScaffoldAction(
    private val state: androidx.compose.ui.s.b_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.a()
    }
}
