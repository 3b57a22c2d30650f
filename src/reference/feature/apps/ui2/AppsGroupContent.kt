/*
 * Re-invokes groups with the captured items, flags and callbacks. It ignores the $changed passed
 * in and instead sends aO.a of the captured changed.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import feature.apps.ui.AppGroupUi
import kotlinx.collections.immutable.ImmutableList

internal class AppsGroupContent(
    private val items: ImmutableList,
    private val enabled: Boolean,
    private val compact: Boolean,
    private val onItemClick: (AppGroupUi) -> Unit,
    private val onItemLongClick: (AppGroupUi) -> Unit,
    private val onInstall: (QR?) -> Unit,
    private val onOpen: (String) -> Unit,
    private val onDelete: (QR) -> Unit,
    private val onUpdate: (QR) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    // changed or 1 always sets bit 0; for example, changed = 6 gives 7 before aO.a.
    groups(items, enabled, compact, onItemClick, onItemLongClick, onInstall, onOpen, onDelete, onUpdate, `$composer`,
        aO.a(this@AppsGroupContent.changed or 1))
  }
}
