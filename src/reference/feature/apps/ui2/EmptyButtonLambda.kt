/*
 * Emits nothing: both branches only run empty w.a() checks, apart from the l() call in the else
 * branch.
 */
package feature.apps.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w

internal object EmptyButtonLambda : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if (`$changed` and 0xb != 2 || !`$composer`.c()) {
      if (w.a()) {
      }
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
