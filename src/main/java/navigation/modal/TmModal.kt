/*
 * Shows a modal dialog as a 600dp rounded card. Caller content fills the top box, with a close
 * button overlaid at its top-right corner, and a centred confirm button sits below it. The
 * dialog's own dismiss request and the close button both call onDismiss, while only the bottom
 * button calls onConfirm. Nothing here hides the dialog, so it stays on screen while the caller
 * keeps composing it.
 */
package navigation.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme
import components.CloseButton
import components.AppButton

/**
 * Стандартная форма модалок: карточка шириной 600dp со скруглением, контент
 * с крестиком в правом верхнем углу и нижняя кнопка подтверждения.
 * Контент получает признак тёмной темы.
 */
@Composable
fun TmModal(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    text: String = "Понятно",
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    // The flag is read from the system setting, not from AppTheme. It is read before entering
    // Dialog and passed to content as its Boolean argument.
    val darkTheme = isSystemInDarkTheme()

    // Back-press and outside-click dismissal follow the passed DialogProperties, and each one that
    // is enabled invokes onDismiss.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        // semantics marks the card as a dialog for accessibility services. The caller's modifier
        // comes first, and the fixed width and surface background are appended after it.
        Column(
            modifier = modifier
                .semantics { dialog() }
                .width(600.dp)
                .background(AppTheme.colors.surface, RoundedCornerShape(24.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Сам контент, крестик закрытия поверх него справа сверху
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface, RoundedCornerShape(24.dp))
            ) {
                // Content is placed first, so the close button declared after it draws on top of
                // it.
                content(darkTheme)

                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 24.dp)
                ) {
                    CloseButton(onClick = onDismiss)
                }
            }

            // Кнопка снизу
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button is hard-wired as enabled, so onConfirm can run on any tap.
                AppButton(text, onConfirm, enabled = true)
            }
        }
    }
}
