package navigation.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.system.BrowserLauncher
import app.theme.AppTheme

/**
 * The dialog that tells that a newer version is out. The button opens [url] (the download page) and
 * closes the dialog; the close button only closes it.
 */
@Composable
fun UpdateModal(url: String, modifier: Modifier = Modifier, onClose: () -> Unit) {
    // openUrl runs before onClose, so if it throws, onClose is never reached and the dialog stays
    // open.
    TmModal(
        onConfirm = {
            BrowserLauncher.openUrl(url)
            onClose()
        },
        onDismiss = onClose,
        modifier = modifier,
        text = "Скачать",
        content = UpdateModalBody,
    )
}

/** The dialog's text, the same for every version; below the close button. */
private val UpdateModalBody: @Composable BoxScope.(Boolean) -> Unit = {
    Column(
        Modifier.fillMaxWidth().padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // These strings are written inline, not taken from resources, so every locale shows this
        // same text; the 56 top padding keeps it clear of the close button.
        Text("Доступно обновление", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title, textAlign = TextAlign.Center)
        Text(
            "Скачайте новую версию приложения на нашем сайте",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
    }
}
