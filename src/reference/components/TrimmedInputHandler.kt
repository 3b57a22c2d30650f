/*
 * Strips whitespace from the input, then stores it and calls onValid when it is within maxLength,
 * or otherwise sets errorState to true.
 */
package components

import androidx.compose.runtime.MutableState

internal class TrimmedInputHandler(
    private val maxLength: Int,
    private val onValid: (String) -> Unit,
    private val state: MutableState<String>,
    private val errorState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val trimmed = input.filterNot { char -> char.isWhitespace() }

        // With maxLength 4, " 12 34" becomes "1234" and passes, while a rejected input leaves
        // state untouched.
        if (trimmed.length <= maxLength) {
            state.setInputText(trimmed)
            onValid.invoke(state.getInputText())
        } else {
            errorState.setMfaFlag(true)
        }

    }

}
