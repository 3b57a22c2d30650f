/*
 * Renders a 400.dp wide text field, at least 56.dp tall, built on BasicTextField with a custom
 * decoration box. The box holds a label, an optional clear icon and optional helper text. The
 * displayed text lives in local state seeded from the text argument. Each accepted edit updates
 * that state first, then goes to onValueChange. Focus and hover come from two separate interaction
 * sources and, with enabled and isError, decide the label's offset and the color shared by label
 * and helper text.
 */
package feature.auth.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import java.awt.Cursor

@Composable
fun TInput(
  text: String,
  label: String,
  singleLine: Boolean,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
  isError: Boolean = false,
  readOnly: Boolean = false,
  maxLength: Int = Integer.MAX_VALUE,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  helperText: String? = null,
  onClearClick: () -> Unit = {},
  onDone: () -> Unit = {},
) {
  // Keyed on the incoming text, so a different argument restarts the state from it. Between such
  // changes, edits stay visible even if the caller never passes them back.
  var text by remember(text) { mutableStateOf(text) }

  // This source goes to BasicTextField and reports focus. The hover source is attached to the
  // wrapper via hoverable, so the two never mix.
  val interactionSource = remember { MutableInteractionSource() }
  val hoverInteractionSource = remember { MutableInteractionSource() }
  val hover = hoverInteractionSource.collectIsHoveredAsState()
  val isFocused = interactionSource.collectIsFocusedAsState()
  // The label sits lower while the field is empty and unfocused.
  val labelStart = remember(text, isFocused.value) {
    // For example, an empty unfocused field gives 16.dp. Focusing it, or typing "a", gives 6.dp.
    if (text.isNotEmpty())
      6.dp else if (!isFocused.value) 16.dp else 6.dp
  }

  val appearance = AppTheme.colors
  val activeColor = appearance.active
  val hoverColor = appearance.hover
  val inactiveColor = appearance.inactive

  // Order matters: an error overrides all, enabled overrides focus, and focus overrides hover, so an
  // enabled field without an error always shows the active color.
  val borderColor = when {
      isError -> appearance.error
      enabled -> activeColor
      isFocused.value -> Color.Gray
      hover.value -> hoverColor
      else -> inactiveColor
  }

  // Hover is attached to the whole field, decoration included, so pointing anywhere on it can
  // change the color.
  val wrapperModifier = modifier
    .width(400.dp)
    .wrapContentHeight()
    .heightIn(min = 56.dp)
    .hoverable(
        interactionSource = hoverInteractionSource,
        enabled = true
    )

  // Done is requested for single-line and multi-line fields alike, and triggering it only calls
  // onDone.
  val imeConfiguration = KeyboardOptions(
      imeAction = ImeAction.Done
  )
  val keyboardActions = KeyboardActions(
      onDone = { onDone() }
  )

  val textStyle = TextStyle.Default.copy(
      color = appearance.text,
      fontSize = 15.sp,
      lineHeight = 24.sp
  )

  BasicTextField(
    value = text,
    onValueChange = {
      // Input longer than maxLength is ignored.
      if (it.length <= maxLength) {
        // With maxLength 5, going from "abcde" to "abcdef" is dropped whole, not truncated: the
        // field keeps "abcde" and onValueChange is not called.
        text = it
        onValueChange(it)
      }
    },
    modifier = wrapperModifier,
    readOnly = readOnly,
    textStyle = textStyle,
    keyboardOptions = imeConfiguration,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    cursorBrush = SolidColor(appearance.cursor),
    decorationBox = { innerTextField ->
      Column {
        Box(contentAlignment = Alignment.CenterStart) {
          // Label and inner text share a CenterStart box, so they overlap. Only the label's top
          // padding separates them.
          FloatingLabel(
              modifier = Modifier.padding(top = labelStart),
              text = label,
              style = MaterialTheme.typography.caption,
              color = borderColor
          )
          // BasicTextField expects its decoration box to call this exactly once.
          innerTextField()
          // The clear icon shows only while focused and non-empty; clearing itself is left to
          // onClearClick.
          if (isFocused.value && text.isNotEmpty()) {
            // Aligned to the box's end, so it sits over the text area rather than beside it.
            ClearIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = onClearClick,
                resourcePath = "icons/clear.svg"
            )
          }
        }
        // Uses the same color as the label, so it also switches to the error color when isError is
        // set.
        if (helperText != null) {
          Text(
              text = helperText,
              color = borderColor,
              style = MaterialTheme.typography.caption
          )
        }
      }
    })
}

@Composable
fun FloatingLabel(
  text: String,
  color: Color,
  style: TextStyle,
  modifier: Modifier = Modifier,
) {
  Text(
      modifier = modifier.wrapContentHeight(),
      text = text,
      style = style,
      color = color,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
  )
}

@Composable
fun ClearIcon(
  resourcePath: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  // The path is resolved against the app's resources.
  val icon = painterResource(resourcePath)
  // The hover icon keeps the default arrow over the icon. A null indication means clicks show no
  // ripple.
  Icon(
      modifier = modifier
        .pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        ),
      painter = icon,
      contentDescription = "Clear App input",
      tint = AppTheme.colors.icon
  )
}
