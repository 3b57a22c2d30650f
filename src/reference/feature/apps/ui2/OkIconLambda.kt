/*
 * Draws the "drawable/ic-ok.svg" resource through aX.a in a 24-unit box. Its modifier chain passes
 * 8 units as the third dimension to ba.a and applies h_2.a() through animation.c_2.a before
 * sizing.
 */
package feature.apps.ui2

import androidx.compose.foundation.aX
import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bv
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.p.f_2
import androidx.compose.ui.Modifier

internal object OkIconLambda : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    // The else branch runs only when $changed and 0xb equals 2 and c() is true; for example,
    // $changed = 0 gives 0, so the icon is drawn.
    if (`$changed` and 0xb != 2 || !`$composer`.c()) {
      if (w.a()) {
      }
      aX.a(androidx.compose.ui.l.c_2.a("drawable/ic-ok.svg", `$composer`, 6), null,
          bv.c(androidx.compose.animation.c_2.a(ba.a(Modifier.b, 0.0F, 0.0F, f_2.c(8.0F), 0.0F, 11),
              androidx.compose.foundation.e.h_2.a() as androidx.compose.ui.f.ap), f_2.c(24.0F)),
          null, null, 0.0F, null, `$composer`, 56, 120)
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
