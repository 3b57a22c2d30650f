/*
 * Calls ConnectModal with its stored modifier, onDismiss and flags, ignoring invoke's own
 * `$changed`; changedFlags passes through aO.a with bit 0 set, so 0x30 becomes 0x31.
 */
package navigation.modal

import androidx.compose.runtime.aO

internal class ConnectModalRecomposer(
    private val modifier: androidx.compose.ui.r,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(`$composer`: androidx.compose.runtime.Composer, `$changed`: Int) {
        ConnectModal(modifier, onDismiss, `$composer`, aO.a(changedFlags or 1), defaultFlags)
    }
}
