/*
 * Provides a single-line text field that removes all whitespace from each edit and rejects edits
 * longer than a maximum length. MfaInput keeps the shown text and an over-length flag as Compose
 * state and passes both to TrimmedInputHandler, which builds the onValueChange lambda. That lambda
 * either writes the accepted text back and reports it through onValid or sets the flag. The flag
 * and the caller's isError each switch on the error state and the error background. A non-null
 * header becomes the trailing icon, with a hover tooltip that holds footer.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import java.awt.Cursor
import app.theme.AppTheme

/**
 * Single-line field whose text is capped at maxLength; onValid gets every accepted edit.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun MfaInput(
    initialText: String,
    onValid: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null
) {
    // Keyed on initialText, so when the caller passes a new initial value the state is recreated
    // and any typed text is replaced by it.
    val inputText = remember(initialText) { mutableStateOf(initialText) }
    // Set by an over-long edit and never cleared here, so the field keeps showing the error.
    val isTooLong = remember { mutableStateOf(false) }
    // The shown value is always the stored, whitespace-free text, so typed or pasted spaces never
    // appear, and a rejected edit leaves the previous text on screen.
    TextField(
        value = inputText.value,
        onValueChange = TrimmedInputHandler(maxLength, onValid, inputText, isTooLong),
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(label, color = AppTheme.colors.textColor) },
        trailingIcon = {
            // Draws nothing when header is null; otherwise wraps header in a tooltip built from
            // footer.
            header?.let { header ->
                TooltipArea(
                    tooltip = {
                        Surface(
                            modifier = Modifier.shadow(20.dp).width(310.dp),
                            shape = RoundedCornerShape(10.dp),
                            color = AppTheme.colors.surfaceColor,
                        ) { footer?.invoke() }
                    },
                    // default arrow cursor while hovering
                    modifier = Modifier.clip(CircleShape)
                        .pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR))),
                    content = header,
                )
            }
        },
        visualTransformation = visualTransformation,
        isError = isError || isTooLong.value,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        shape = AppTheme.shapes.medium,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.onSurface,
            disabledTextColor = Color.Transparent,
            cursorColor = AppTheme.colors.primary,
            backgroundColor = if (isError || isTooLong.value) AppTheme.colors.errorBackground else AppTheme.colors.backgroundInput,
            errorIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Whitespace is removed before the length check, so it never counts toward maxLength: with
 * maxLength 6, pasting "123 456" becomes "123456" (6 characters) and is accepted, while "1234567"
 * is rejected. With the default Int.MAX_VALUE, every edit is accepted.
 */
private inline fun TrimmedInputHandler(
    maxLength: Int,
    noinline onValid: (String) -> Unit,
    inputText: MutableState<String>,
    isTooLong: MutableState<Boolean>,
) = { input: String ->
    val trimmed = input.filterNot { char -> char.isWhitespace() }

    if (trimmed.length <= maxLength) {
        inputText.value = trimmed
        // onValid receives the filtered string, not the raw input, and is called on every accepted
        // edit, including one that deletes everything and leaves an empty string.
        onValid.invoke(inputText.value)
    } else {
        // The over-long edit is dropped, not truncated: inputText keeps its prior value and
        // onValid is not called.
        isTooLong.value = true
    }
}
