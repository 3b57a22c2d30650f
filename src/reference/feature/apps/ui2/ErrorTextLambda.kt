/*
 * Shows an error description with the fixed title "Не получилось загрузить" and the given string
 * as its detail. The change bits are shifted up one slot for the second parameter.
 */
package feature.apps.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w

internal object ErrorTextLambda : Function3<String, Composer, Int, Unit> {
  override fun invoke(
    it: String,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    var it: String = it
    var `$changed`: Int = `$changed`
    if (`$changed` and 0xe == 0) {
      `$changed` = `$changed` or (if (`$composer`.b(it)) 4 else 2)
    }
    if (`$changed` and 0x5b != 18 || !`$composer`.c()) {
      if (w.a()) {
      }
      // For $changed = 4, 4 shl 3 = 32, which the 0x70 mask keeps, so the flags sent are 6 or 32 =
      // 38.
      showErrorDescription("Не получилось загрузить", it, `$composer`, 6 or (0x70 and (`$changed` shl 3)))
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
