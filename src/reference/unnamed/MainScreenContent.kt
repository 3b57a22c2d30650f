/*
 * Singleton lambda that, whenever its body runs, calls setMinimumWindowSize and then
 * applyMacWindowStyle on the FrameWindowScope before composing AppContent with changed 0.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.FrameWindowScope
import kotlin.jvm.internal.Lambda

internal object MainScreenContent : Lambda<Unit>(3), Function3<FrameWindowScope, Composer, Int, Unit> {
    override fun invoke(
        window: FrameWindowScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.b(window)) 4 else 2)
        }
        if (dirty and 0x5b == 18 && composer.c()) {
            composer.l()
        } else {
            window.setMinimumWindowSize()
            window.applyMacWindowStyle()
            AppContent(composer, 0)
        }
    }
}
