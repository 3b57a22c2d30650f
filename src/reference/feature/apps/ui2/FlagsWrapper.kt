/*
 * Calls groupsTitle with aO.a of the captured changed with bit 0 set, ignoring the $changed
 * argument.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer

internal class FlagsWrapper(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    groupsTitle(`$composer`, aO.a(this@FlagsWrapper.changed or 1))
  }
}
