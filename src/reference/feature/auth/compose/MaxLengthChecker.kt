/*
 * Accepts an edit only if its length is at most maxLength, then stores it in textState and reports
 * textState's text.
 */
package feature.auth.compose

import androidx.compose.runtime.ax

internal class MaxLengthChecker(
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val textState: ax,

    ) : (String) -> Unit {
    override fun invoke(value: String) {
        // With maxLength 5, "abcde" is kept but "abcdef" is dropped with no callback.
        if (value.length <= maxLength) {
            textState.setText(value)
            onValueChange(textState.getText())
        }
    }
}
