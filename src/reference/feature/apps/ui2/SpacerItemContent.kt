/*
 * Renders the list's title item: groupsTitle always, then, only when compact is false, a 12-unit
 * element from foundation.b.a.a followed by groupsDescription.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.bv
import androidx.compose.foundation.c.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.p.f_2
import androidx.compose.ui.Modifier

internal class SpacerItemContent(
    private val compact: Boolean
) : Function3<c_2, Composer, Int, Unit> {
  override fun invoke(`$this$item`: c_2, `$composer`: Composer, `$changed`: Int) {
    // This is the same check as in the other lambdas with the branches swapped, so the l() call
    // comes first here.
    if (`$changed` and 0x51 == 16 && `$composer`.c()) {
      `$composer`.l()
    }
    else {
      if (w.a()) {
      }
      groupsTitle(`$composer`, 0)
      if (!compact) {
        androidx.compose.foundation.b.a.a(bv.b(Modifier.b, f_2.c(12.0F)), `$composer`, 6)
        groupsDescription(`$composer`, 0)
      }
      if (w.a()) {
      }
    }
  }
}
