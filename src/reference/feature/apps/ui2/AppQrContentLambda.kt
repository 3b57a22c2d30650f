/*
 * Captures every step argument except the composer and replays that call as a Function2 of
 * Composer and Int.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.bs
import androidx.compose.runtime.Composer
import androidx.compose.runtime.aO
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes step when the scope is recomposed.
internal class AppQrContentLambda(
  private val scope: bs,
  private val index: Int,
  private val text: String,
  private val modifier: Modifier,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored; the stored changedFlags get their lowest bit set
    // before aO.a, while defaultFlags pass through unchanged.
    step(scope, index, text, modifier, composer, aO.a(changedFlags or 1), defaultFlags)
  }
}
