/*
 * Provides one shared function object that, given a Composer and a changed mask, either skips its
 * work or emits a help element through I.c. Its modifier is built from Modifier.b, a shape and a
 * predefined AWT cursor. Its colors come from AppTheme, its content comes from BottomComposables,
 * and OpenHelpLinkAction.instance is what I.c receives to act on.
 */
package feature.deviceinfo.ui.components

import androidx.compose.material.G
import androidx.compose.material.I
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import java.awt.Cursor
import theme.AppTheme

/* compiled from: Bottom.kt */
internal class BottomContentLambda private constructor() : Function2<Composer, Int, Unit> {
    override fun invoke(composable: Composer, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3 of changed. Only a result of exactly 2 combined
        // with a true composable.c() takes the l() path and emits nothing. For example, changed =
        // 2 can skip, while changed = 3 gives 3 and always emits.
        if ((changed and 11) == 2 && composable.c()) {
            composable.l()
        } else {
            if (w.a()) {
                val traceInfo =
                    "feature.deviceinfo.ui.components.ComposableSingletons\$BottomKt.lambda-2.<anonymous> (Bottom.kt:35)"
            }
            val pointerInput1 = androidx.compose.animation.c_2.a(
                Modifier.b,
                androidx.compose.foundation.e.h_2.a() as Shape
            )
            // Predefined cursor number 12 is passed to B.a. The result is attached to
            // pointerInput1 with false, giving the modifier normal that I.c receives.
            val predefinedCursor = Cursor.getPredefinedCursor(12)
            val pointerIcon = androidx.compose.ui.input.pointer.B.a(predefinedCursor as Cursor)
            val normal = androidx.compose.animation.c_2.a(pointerInput1, pointerIcon, false)

            val buttonColors = G.b(
                androidx.compose.ui.f.n.f()
                , AppTheme.getColors(composable, 6).buttonContent()
                , AppTheme.getColors(composable, 6).textSecondary()
                , composable
                , 6 or (G.b shl 9)
                , 0
            )

            // OpenHelpLinkAction.instance is the first argument, so the help page opens whenever
            // I.c invokes it. The trailing integers are fixed values passed through unchanged.
            I.c(
                OpenHelpLinkAction.instance,
                normal,
                true,
                null,
                null,
                null,
                null,
                buttonColors,
                null,
                BottomComposables.getHelpTextContent(),
                composable,
                805306758,
                376
            );

            if (w.a()) {
            }
        }
    }

    companion object {
        /**
         * Single shared instance; the private constructor prevents creating others.
         */
        val instance = BottomContentLambda()
    }
}
