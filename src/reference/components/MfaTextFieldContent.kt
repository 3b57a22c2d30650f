package components

import androidx.compose.material.dL
import androidx.compose.runtime.Composer
import theme.AppTheme

internal class MfaTextFieldContent(
    private val label: String,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Label content for the text field, drawn in the theme's text colour.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip this group
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.l()
        } else {
            // the label in the theme's text colour
            dL.a(
                label, null, AppTheme.getColors(composer, 6).textColor(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0xE and (flags shr 6), 0, 131066
            )
        }
    }
}
