/*
 * Acts as the composable body that MfaCursorContent builds around its footer. Unless the group is
 * skipped, it builds a modifier from the values 20 and 310 and reads the theme's surface colour.
 * It passes these to cU.a, together with a shape built from 10 and a composable lambda under a
 * fixed key that wraps MfaSurfaceContent around the given content.
 */
package components

import androidx.compose.foundation.b.bv
import androidx.compose.material.cU
import androidx.compose.runtime.Composer
import theme.AppTheme

internal class MfaButtonContent(
    private val buttonContent: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.l()
        } else {
            val modifier = bv.a(
                androidx.compose.ui.c.p.a(
                    androidx.compose.ui.r.b,
                    androidx.compose.ui.p.f_2.c(20f),
                    null,
                    false,
                    0L,
                    0L,
                    30,
                ),
                androidx.compose.ui.p.f_2.c(310f),
            )
            val color = AppTheme.getColors(composer, 6).surfaceColor()

            cU.a(
                modifier,
                androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(10f)),
                color,
                0L,
                null,
                0f,
                androidx.compose.runtime.d.v.a(composer, 1178925219, true, MfaSurfaceContent(buttonContent)),
                composer,
                1572870,
                56,
            )
        }
    }
}
