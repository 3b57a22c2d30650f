/*
 * Lays out a full-width column, centered horizontally, that holds a transparent text button and
 * the BottomMark under it. A click on the button runs OpenHelpLinkAction.instance.
 * DisabledRippleTheme is provided only around the button, so the button shows no press ripple.
 * Composition locals outside that block are left as they are.
 */
@file:Suppress("DEPRECATION_ERROR")

package feature.deviceinfo.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import components.BottomMark
import java.awt.Cursor
import app.theme.AppTheme
import app.theme.DisabledRippleTheme

@Composable
fun Bottom(
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The provider covers only the TextButton. BottomMark sits outside this block, so it reads the
    // ripple theme from the enclosing composition.
    CompositionLocalProvider(LocalRippleTheme provides DisabledRippleTheme) {
      // The button opens the help page in the browser; the pointer turns into a hand over it.
      TextButton(
        onClick = OpenHelpLinkAction.instance,
        modifier = Modifier.pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR))),
        colors = ButtonDefaults.textButtonColors(
          Color.Transparent, AppTheme.colors.buttonContent, AppTheme.colors.textSecondary,
        ),
      ) {
        Text(
          "Ромашка Помощь",
          style = AppTheme.typography.title,
        )
      }
    }
    // BottomMark is centered under the button by the column's horizontal alignment.
    BottomMark()
  }
}
