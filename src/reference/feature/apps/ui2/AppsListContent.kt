/*
 * Fills the receiver with a header item, a spacer/title item and one item per AppGroupUi. compact
 * chooses which AppsScreenSingletons header goes first and is also passed to SpacerItemContent.
 * Row keys come from NullKeyProvider through IndexedItemMapper, and AppItemContent draws each
 * index with the shared callbacks and the captured changed.
 */
package feature.apps.ui2

import androidx.compose.foundation.a.a
import androidx.compose.foundation.c.c_2
import androidx.compose.runtime.d.v
import androidx.compose.runtime.Composer
import feature.apps.ui.AppGroupUi
import kotlinx.collections.immutable.ImmutableList

internal class AppsListContent(
    private val compact: Boolean,
    private val items: ImmutableList,
    private val enabled: Boolean,
    private val onItemClick: (AppGroupUi) -> Unit,
    private val onItemLongClick: (AppGroupUi) -> Unit,
    private val onInstall: (QR?) -> Unit,
    private val onOpen: (String) -> Unit,
    private val onDelete: (QR) -> Unit,
    private val onUpdate: (QR) -> Unit,
    private val changed: Int
) : Function1<a, Unit> {
  override fun invoke(`$this$LazyColumn`: a) {
    // Both branches pass identical arguments except for the header lambda.
    if (compact) {
      a.a(`$this$LazyColumn`, null, null, AppsScreenSingletons.compactHeader(), 3, null)
    }
    else {
      a.a(`$this$LazyColumn`, null, null, AppsScreenSingletons.regularHeader(), 3, null)
    }
    a.a(`$this$LazyColumn`, null, null,
        v.a(-879662652, true, SpacerItemContent(compact)) as Function3<c_2, Composer, Int, Unit>, 3, null)
    // One list instance feeds the count, the key mapper and AppItemContent, so their indices line
    // up.
    val `$this$groupsIndexed_u24lambda_u2d1$iv`: List<AppGroupUi> = items as List<AppGroupUi>
    val `key$iv`: Function1<Any?, Any?> = NullKeyProvider
    // The count is the list size; for example, 3 groups give indices 0 to 2 in both
    // IndexedItemMapper and AppItemContent.
    `$this$LazyColumn`.a(`$this$groupsIndexed_u24lambda_u2d1$iv`.size, null, IndexedItemMapper(`key$iv`,
        `$this$groupsIndexed_u24lambda_u2d1$iv`), v.a(-632812321, true, AppItemContent(`$this$groupsIndexed_u24lambda_u2d1$iv`,
        enabled, onItemClick, onItemLongClick, onInstall, onOpen, onDelete, onUpdate, changed)) as Function4<c_2, Int, Composer, Int, Unit>)
  }
}
