/*
 * Replays a TInput call by keeping every argument of one call and, when invoked, calling TInput
 * again with them and the composer it is given. changed gains bit 1 before passing through aO.a,
 * changed1 passes through aO.a unchanged, and defaults goes through as is.
 */
package feature.auth.compose

import androidx.compose.runtime.aO
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Calls [TInput] again with the captured arguments when its scope is recomposed.
 */
internal class InputFieldWrapper(
    private val text: String,
    private val label: String,
    private val enabled: Boolean,
    private val onValueChange: (String) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val showClearButton: Boolean,
    private val singleLine: Boolean,
    private val maxLength: Int,
    private val visualTransformation: VisualTransformation,
    private val placeholder: String,
    private val onClearClick: () -> Unit,
    private val onAction: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. For example, changed 0x6 is sent to aO.a as 0x7.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        TInput(text, label, enabled, onValueChange, modifier, showClearButton, singleLine, maxLength, visualTransformation, placeholder, onClearClick, onAction, composer, aO.a(changed or 1), aO.a(changed1), defaults)
    }
}
