/*
 * Draws a Compose Desktop password field on top of BasicTextField, with a floating placeholder, a
 * themed border, a show/hide toggle icon and optional error text below. The caller owns the value:
 * TPasswordInput keeps a local copy keyed on it, accepts only edits that fit maxLength, and passes
 * each accepted edit to onValueChange. Hover and focus are collected from two interaction sources,
 * and together they set the border colour and the placeholder's size and offset. PasswordIcon
 * draws the toggle and reports clicks, which flip a local flag that picks both the icon resource
 * and the visual transformation.
 */
package feature.auth.presentation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.awt.Cursor

import app.theme.AppTheme

@Composable
fun TPasswordInput(
    value: String,
    placeholder: String,
    singleLine: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    errorText: String? = null,
    onTrailingClick: () -> Unit = { },
    onDone: () -> Unit = { },
) {
    // Re-seeded whenever the caller passes a different value, so a reset from the parent replaces
    // local edits; between such changes, typing writes here directly so the field redraws
    // immediately.
    var text by remember(value) { mutableStateOf(value) }
    // Fed only by the hoverable modifier on the field.
    val hoverInteractionSource = remember { MutableInteractionSource() }
    // Passed to BasicTextField as its interactionSource, which is where focus interactions arrive.
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isHovered by hoverInteractionSource.collectIsHoveredAsState()
    val isFocused by focusInteractionSource.collectIsFocusedAsState()
    // The placeholder sits lower only while the field is empty and unfocused
    val placeholderPadding = remember(text, isFocused) {
        if (text.isEmpty()) {
            if (!isFocused) 16.dp else 6.dp
        } else {
            6.dp
        }
    }
    val errorColor = AppTheme.colors.error
    val hoveredBorderColor = AppTheme.colors.borderHovered
    val defaultBorderColor = AppTheme.colors.border
    // Error wins over focus, focus wins over hover
    val borderColor = if (isError) {
        errorColor
    } else if (isFocused) {
        // A fixed gray is used for focus rather than a theme colour.
        Color.Gray
    } else {
        if (isHovered) hoveredBorderColor else defaultBorderColor
    }
    // Not keyed on value, so the choice survives value changes; the field starts masked.
    var passwordVisible by remember { mutableStateOf(false) }
    // Reads passwordVisible inside derivedStateOf, so the path is recomputed each time the flag
    // flips.
    val iconPath by remember {
        derivedStateOf {
            if (passwordVisible) "icons/visibility_off.svg" else "icons/visibility.svg"
        }
    }
    // When visible the text is shown as typed; otherwise PasswordVisualTransformation masks each
    // character.
    val visualTransformation by remember(passwordVisible) {
        derivedStateOf {
            if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
        }
    }
    BasicTextField(
        value = text,
        onValueChange = {
            if (it.length <= maxLength) {
                // Reached only when the whole new value fits; longer edits are dropped, not
                // truncated. With maxLength 8 and 8 characters present, pasting "ab" gives length
                // 10 and is ignored.
                text = it
                onValueChange(it)
            }
        },
        modifier = modifier
            .width(400.dp)
            .wrapContentHeight()
            .heightIn(min = 56.dp)
            .hoverable(hoverInteractionSource, enabled = true),
        readOnly = readOnly,
        textStyle = TextStyle.Default.copy(
            color = AppTheme.colors.text,
            fontSize = 15.sp,
            lineHeight = 24.sp,
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = focusInteractionSource,
        cursorBrush = SolidColor(AppTheme.colors.cursor),
        decorationBox = { innerTextField ->
            Column {
                // The border wraps the text column and the icon only; errorText sits below it,
                // outside the border.
                Row(
                    modifier = Modifier
                        .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                        .padding(start = 12.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives this column all the width left after the icon; its top
                    // padding is 16dp while empty and unfocused, otherwise 6dp.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = placeholderPadding, bottom = 6.dp)
                    ) {
                        // Stays visible as a label above typed text, shrinking from 15sp to 12sp
                        // once the field has text or focus; it shares borderColor, so it turns to
                        // the error colour with isError.
                        Text(
                            text = placeholder,
                            color = borderColor,
                            fontSize = if (text.isEmpty() && !isFocused) 15.sp else 12.sp,
                        )
                        // Placed after the placeholder, so the typed text sits beneath the label
                        // inside the same column.
                        innerTextField()
                    }
                    // Flips visibility first, then notifies the caller.
                    PasswordIcon(
                        resourcePath = iconPath,
                        onClick = {
                            passwordVisible = !passwordVisible
                            onTrailingClick()
                        },
                    )
                }
                // Shown whenever errorText is non-null, regardless of isError; its colour follows
                // borderColor, so without isError it takes the focus or hover colour.
                if (errorText != null) {
                    Text(
                        text = errorText,
                        color = borderColor,
                    )
                }
            }
        },
    )
}

@Composable
fun PasswordIcon(
    resourcePath: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    // The default arrow cursor is forced over the icon, indication is null so clicks draw no
    // highlight, and its own remembered interaction source keeps its clicks apart from the field's
    // hover and focus sources.
    Icon(
        painter = painterResource(resourcePath),
        contentDescription = "Password input field",
        modifier = modifier
            .pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)), false)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            ),
        tint = AppTheme.colors.icon,
    )
}
