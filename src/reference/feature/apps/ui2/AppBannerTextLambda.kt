/*
 * Builds the body of a button: it reads the theme's button typography and button-content color and
 * hands them to dL.a along with the fixed label "Установить". The else branch calls l() on the
 * composer instead.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.bs
import androidx.compose.material.dL
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.text.aQ
import theme.AppTheme

internal object AppBannerTextLambda : Function3<bs, Composer, Int, Unit> {
  override fun invoke(
    `$this$Button`: bs,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    // For example, $changed = 16 gives 16 and 0x51 = 16, so the body runs only when c() is false.
    // $changed = 0 gives 0, so the body always runs.
    if (`$changed` and 0x51 != 16 || !`$composer`.c()) {
      if (w.a()) {
      }
      val textStyle: aQ = AppTheme.getTypography(`$composer`, 6).button()
      val color: Long = AppTheme.getColors(`$composer`, 6).buttonContent()
      dL.a("Установить", null, color, 0L, null, null, null, 0L, null,
          androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()), 0L, 0, false, 0, 0, null,
          textStyle, `$composer`, 6, 0, 65018)
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
