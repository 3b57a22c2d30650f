/*
 * Shows the QR request's URL in a dialog that calls onClose when dismissed.
 */
package navigation.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

@Composable
fun QrModal(url: String, modifier: Modifier = Modifier, onClose: () -> Unit) {
  Dialog(onDismissRequest = onClose) {
    // QrModalContent returns a composable lambda, which is invoked immediately.
    QrModalContent(modifier, url, onClose)()
  }
}
