/*
 * Wraps a ModalNavigatorHost call as a function of a Composer and an int, replaying the stored
 * modifier, content and flags.
 */
package navigation.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ModalHostLambda(
	private val modifier: Modifier,
	private val content: @Composable ModalState.() -> Unit,
	private val changed: Int,
	private val defaultFlags: Int
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, unused: Int) {
    // Bit 1 is set on the stored changed value before updateChangedFlags adjusts it for the host.
    ModalNavigatorHost(modifier, content, composer, updateChangedFlags(changed or 1), defaultFlags)
  }
}
