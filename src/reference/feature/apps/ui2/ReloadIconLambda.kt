/*
 * Draws the "drawable/ic-reload.svg" painter through bb.a, tinted with the theme's iconTint color.
 * It uses the same modifier chain as OkIconLambda: 8 units passed as the third dimension to ba.a,
 * h_2.a() applied, then a 24-unit size.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bv
import androidx.compose.material.bb
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.p.f_2
import androidx.compose.ui.Modifier
import theme.AppTheme

internal object ReloadIconLambda : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    // For example, $changed = 3 gives 3 and 0xb = 3, which is not 2, so the icon is built whatever
    // c() returns.
    if (`$changed` and 0xb != 2 || !`$composer`.c()) {
      if (w.a()) {
      }
      val painter: androidx.compose.ui.f.c.b_2 = androidx.compose.ui.l.c_2.a("drawable/ic-reload.svg", `$composer`, 6)
      val modifier: Modifier = bv.c(androidx.compose.animation.c_2.a(ba.a(Modifier.b, 0.0F, 0.0F, f_2.c(8.0F), 0.0F, 11),
          androidx.compose.foundation.e.h_2.a() as androidx.compose.ui.f.ap), f_2.c(24.0F))
      // null is passed as the second argument, and 56 and 0 are the trailing integers.
      bb.a(painter, null, modifier, AppTheme.getColors(`$composer`, 6).iconTint(), `$composer`, 56, 0)
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
