/*
 * Adapts a stored string, modifier and dismiss callback to QrModal, passing the string as url and
 * the callback as onClose.
 */
package navigation.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class QrModalWrapper(
    private val content: String,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() = QrModal(
        url = content,
        modifier = modifier,
        onClose = onDismiss
    )
}
