package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import theme.AppTheme

/**
 * Single-line field whose text is capped at maxLength; onValid fires each time the text reaches
 * exactly maxLength characters.
 */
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
    // Keyed on initialText, so a new initial value discards whatever the user typed.
    val inputText = remember(initialText) { mutableStateOf(initialText) }
    // Once set, this flag is never cleared here, so the field stays read-only for the rest of this
    // composition.
    val isMfa = remember { mutableStateOf(false) }
    TextField(
        value = inputText.value,
        onValueChange = TrimmedInputHandler(maxLength, onValid, inputText, isMfa),
        modifier = modifier,
        readOnly = isMfa.value,
        singleLine = true,
        placeholder = { Text(label) },
        trailingIcon = {
            header?.invoke()
            footer?.invoke()
        },
        visualTransformation = visualTransformation,
        isError = isError,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        shape = AppTheme.shapes.medium,
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colorScheme.onSurface,
            disabledTextColor = Color.Transparent,
            cursorColor = AppTheme.colorScheme.primary,
            backgroundColor = if (isError) AppTheme.colorScheme.errorContainer else AppTheme.colorScheme.surfaceTint,
            errorIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

// Accepts input up to maxLength and reports it once it is complete
private inline fun TrimmedInputHandler(
    maxLength: Int,
    noinline onValid: (String) -> Unit,
    inputText: MutableState<String>,
    isMfa: MutableState<Boolean>,
) = { i: String ->
    val mfaSymbol = ":"
    when {
        // Edits longer than maxLength are dropped whole, not truncated, so the field keeps its
        // previous text.
        i.length <= maxLength -> {
            // Text containing ":" makes the field read-only from the next recomposition on.
            if (i.contains(mfaSymbol)) {
                isMfa.value = true
            }
            inputText.value = i
        }
    }

    if (i.length == maxLength) {
        // Also runs after a too-long edit is dropped, reporting the previous text again; with the
        // default Int.MAX_VALUE it never runs.
        onValid(inputText.value)
    }
}
