/*
 * Supplies the semantics block for the QR dialog's root container, setting a fixed accessibility
 * content description on the receiver.
 */
package navigation.modal

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Семантика корневого контейнера окна с QR-кодом
internal object QrDialogSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Qr code dialog"
    }
}
