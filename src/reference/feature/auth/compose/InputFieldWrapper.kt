package feature.auth.compose

import androidx.compose.runtime.aO
import androidx.compose.ui.text.b.M

/**
 * Calls [TInput] again with the captured arguments when its scope is recomposed.
 */
internal class InputFieldWrapper(
    private val text: String,
    private val label: String,
    private val enabled: Boolean,
    private val onValueChange: (String) -> Unit,
    private val modifier: androidx.compose.ui.r,
    private val showClearButton: Boolean,
    private val singleLine: Boolean,
    private val maxLength: Int,
    private val visualTransformation: M,
    private val placeholder: String,
    private val onClearClick: () -> Unit,
    private val onAction: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : (androidx.compose.runtime.m, Int) -> Unit {
    /**
     * The incoming flags are ignored; the captured change flags are used instead.
     */
    override fun invoke(composer: androidx.compose.runtime.m, flags: Int) {
        // Setting bit 1 on changed forces recomposition of TInput, and aO.a adjusts the captured
        // flags before reuse.
        TInput(text, label, enabled, onValueChange, modifier, showClearButton, singleLine, maxLength, visualTransformation, placeholder, onClearClick, onAction, composer, aO.a(changed or 1), aO.a(changed1), defaults)
    }
}
