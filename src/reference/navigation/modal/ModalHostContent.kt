/*
 * Draws the host's content, then overlays one dialog chosen by the type of request that the
 * back-stack entry converts to.
 */
package navigation.modal

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.bT
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ModalHostContent(
	private val modifier: Modifier,
	private val flags: Int,
	private val content: @Composable ModalState.() -> Unit,
	private val navigator: ModalState,
	private val backStackEntry: bT?
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    Box(modifier) {
      navigator.content()
      // Any request other than these three types shows no dialog, leaving only the content.
      when (val request = backStackEntry.toRequest()) {
        is Qr      -> QrModal(request.url, onClose = remember(navigator) { navigator::dismiss })
        is Update  -> UpdateModal(request.url, onClose = remember(navigator) { navigator::dismiss })
        is Connect -> ConnectModal(onClose = remember(navigator) { navigator::dismiss })
        else       -> Unit
      }
    }
  }
}
