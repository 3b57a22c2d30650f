/*
 * Composable body that hands a header and a footer to bS.a. The footer is wrapped in
 * MfaButtonContent as the tooltip lambda, and the target modifier joins a shape with an arrow
 * pointer icon.
 */
package components

import androidx.compose.foundation.bS
import androidx.compose.runtime.Composer
import java.awt.Cursor

internal class MfaCursorContent(
    private val header: ((Composer, Int) -> Unit)?,
    private val footer: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.l()
        } else {
            // With a null header nothing is composed here, so the footer never appears on its own
            // either.
            header?.let { header ->
                val tooltip = androidx.compose.runtime.d.v.a(composer, 700605799, true, MfaButtonContent(footer))
                // The shape is applied first, and the pointer icon is layered onto that result
                // rather than onto the base modifier.
                val shaped = androidx.compose.animation.c_2.a(
                    androidx.compose.ui.r.b,
                    androidx.compose.foundation.e.h_2.a()
                )
                // default arrow cursor while hovering
                val pointerIcon = androidx.compose.ui.input.pointer.B.a(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR))
                bS.a(
                    tooltip,
                    androidx.compose.animation.c_2.a(shaped, pointerIcon, false),
                    0,
                    null,
                    header,
                    composer,
                    6,
                    12,
                )
            }
        }
    }
}
