/*
 * Shows a footer label that switches the pointer to a hand cursor on hover. Clicking the label
 * copies SystemInfo.deviceId to the system clipboard.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import java.awt.Cursor
import app.theme.AppTheme
import app.system.SystemInfo

@Composable
fun BottomMark(modifier: Modifier = Modifier) {
    // The clipboard manager is read from the composition local while composing and is used later,
    // inside the click handler.
    val clipboard = LocalClipboardManager.current
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clicking the label copies the device id to the clipboard
        Text("Contoso, 2024, v. 2.0.5",
            modifier = Modifier
                .pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // deviceId is read at click time, not at composition. indication = null means
                    // the click shows no visual ripple.
                    clipboard.setText(AnnotatedString(SystemInfo.deviceId))
                },
            color = AppTheme.colors.bottomMarkLabel,
            style = AppTheme.typography.footnoteB12)
    }
}
