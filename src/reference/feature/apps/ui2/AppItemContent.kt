/*
 * Renders one row of a lazy list. For the given index it looks up that AppGroupUi in items,
 * unpacks ten of its fields and passes them to Content, together with the enabled flag and the six
 * callbacks. The per-call $changed$iv is folded into $dirty to decide whether the row body runs.
 * The changed value captured at construction only feeds Content's flag argument.
 */
package feature.apps.ui2

import androidx.compose.foundation.c.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import feature.apps.ui.AppGroupUi

/**
 * changed is the flag value of the enclosing call. The first flag argument to Content is always 0,
 * and the trailing 131072 is passed unchanged.
 */
class AppItemContent(
    private val items: List<AppGroupUi>,
    private val enabled: Boolean,
    private val onItemClick: (AppGroupUi) -> Unit,
    private val onItemLongClick: (AppGroupUi) -> Unit,
    private val onInstall: (QR?) -> Unit,
    private val onOpen: (String) -> Unit,
    private val onDelete: (QR) -> Unit,
    private val onUpdate: (QR) -> Unit,
    private val changed: Int
) : Function4<c_2, Int, Composer, Int, Unit> {
  override fun invoke(
    `$this$items`: c_2,
    index: Int,
    `$composer`: Composer,
    `$changed$iv`: Int
  ) {
    // When the caller left the 0xe or 0x70 bits at zero, they are filled in: 4 or 2 from
    // b($this$items), and 32 or 16 from c(index). For example, $changed$iv = 0 with both checks
    // false gives $dirty = 2 or 16 = 18.
    var `$dirty`: Int = `$changed$iv`
    if (`$changed$iv` and 0xe == 0) {
      `$dirty` = `$dirty` or (if (`$composer`.b(`$this$items`)) 4 else 2)
    }
    if (`$changed$iv` and 0x70 == 0) {
      `$dirty` = `$dirty` or (if (`$composer`.c(index)) 32 else 16)
    }
    // With $dirty = 18, 18 and 0x2db = 18, which is not 146, so the body runs. Reaching l() needs
    // the 0x80 bit from the caller as well, since 146 = 128 + 16 + 2.
    if (`$dirty` and 0x2db != 146 || !`$composer`.c()) {
      if (w.a()) {
      }
      // index indexes items directly and must be below items.size.
      val item: AppGroupUi = this@AppItemContent.items[index]
      val id: String = item.id()
      val title: String = item.title()
      val latestWeb: String? = item.latestWeb()
      val visibleWebBanner: Boolean = item.visibleWebBanner()
      val iconAppQr: AppIcon? = item.iconAppQr()
      val iconWeb: String? = item.iconWeb()
      val visibleQr: Boolean = item.visibleQr()
      val qrTitle: String? = item.qrTitle()
      val qrVersion: Int? = item.qrVersion()
      val priority: String = item.priority()
      // The captured change flags are shifted to the parameter positions of Content.
      Content(id, title, latestWeb, visibleWebBanner, iconAppQr, iconWeb, visibleQr, qrTitle, qrVersion, priority, this@AppItemContent.enabled, this@AppItemContent.onItemClick,
          this@AppItemContent.onItemLongClick, this@AppItemContent.onInstall, this@AppItemContent.onOpen, this@AppItemContent.onDelete, this@AppItemContent.onUpdate, null,
          `$composer`, 0, (0xe and (this@AppItemContent.changed shr 6)) or (0x70 and (this@AppItemContent.changed shr 12)) or (0x380 and (this@AppItemContent.changed shr 3)) or (0x1c00 and (this@AppItemContent.changed shr 12)) or (0xe000 and (this@AppItemContent.changed shr 6)) or (0x70000 and (this@AppItemContent.changed shr 9)) or (0x380000 and (this@AppItemContent.changed shl 6)), 131072)
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
