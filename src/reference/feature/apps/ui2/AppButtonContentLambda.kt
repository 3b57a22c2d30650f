/*
 * Emits one layout node that holds a single element, drawn by bF.a in the theme's progress color.
 * That element sits in modifier3, sized 24 units, and the node itself uses a modifier with 16
 * units of padding. Four composer calls come before the content: a(733328855), a(-1323940314), m()
 * and a(2058660585). Four calls follow it: g(), o(), g(), g(). These two sides form one sequence,
 * so when editing, add or drop calls on both sides together. Node creation and the key-hash write
 * depend on b() and q().
 */
package feature.apps.ui2

import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bs
import androidx.compose.foundation.b.bv
import androidx.compose.material.bF
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.p.f_2
import androidx.compose.ui.Modifier
import theme.AppTheme

internal object AppButtonContentLambda : Function3<bs, Composer, Int, Unit> {
  override fun invoke(
    `$this$InternalButton`: bs,
    `$composer`: Composer,
    `$changed`: Int
  ) {
    if (`$changed` and 0x51 != 16 || !`$composer`.c()) {
      if (w.a()) {
      }
      val modifier: Modifier = ba.a(Modifier.b, f_2.c(16.0F), 0.0F, 2)
      `$composer`.a(733328855)
      val contentAlignment: androidx.compose.ui.a = androidx.compose.ui.b_2.a()
      val rememberBoxMeasurePolicy: androidx.compose.ui.h.ag =
          androidx.compose.foundation.b.w.a(contentAlignment, false, `$composer`, 0)
      `$composer`.a(-1323940314)
      val compositeKeyHash: Int = androidx.compose.animation.c_2.d(`$composer`, 0)
      val localMap: androidx.compose.runtime.J = `$composer`.r()
      val factory = androidx.compose.ui.j.p.a()
      val materializerOf = androidx.compose.ui.h.N.a(modifier)
      // The composer's a() result is type-checked against c_2; when it is not a c_2,
      // animation.c_2.b() is called, and building continues either way.
      if (`$composer`.a() !is androidx.compose.runtime.c_2) {
        androidx.compose.animation.c_2.b()
      }
      `$composer`.m()
      // When b() is true, the node is created from factory; otherwise n() is called on the
      // composer.
      if (`$composer`.b()) {
        `$composer`.a(factory)
      }
      else {
        `$composer`.n()
      }
      bY.a(`$composer`, rememberBoxMeasurePolicy, androidx.compose.ui.j.p.d())
      bY.a(`$composer`, localMap, androidx.compose.ui.j.p.c())
      val setCompositeKeyHash = androidx.compose.ui.j.p.e()
      // The hash is written only when b() is true or the stored q() differs from compositeKeyHash,
      // so an unchanged hash is not written twice.
      if (`$composer`.b() || `$composer`.q() != compositeKeyHash) {
        `$composer`.a(compositeKeyHash as Any)
        `$composer`.a(compositeKeyHash, setCompositeKeyHash)
      }
      // materializerOf runs only after the measure policy, the local map and the key hash have
      // been written above.
      materializerOf.invoke(bp.a(`$composer`), `$composer`, 0)
      `$composer`.a(2058660585)
      val boxScope: androidx.compose.foundation.b.F = androidx.compose.foundation.b.G.a
      val modifier2: Modifier = bv.c(Modifier.b, f_2.c(24.0F))
      val modifier3: Modifier = boxScope.a(modifier2, androidx.compose.ui.b_2.e())
      // Size and alignment come from modifier3, which applies boxScope.a on top of the 24-unit
      // modifier2.
      bF.a(modifier3, AppTheme.getColors(`$composer`, 6).progress(), 0.0F, 0L, 0, `$composer`, 0, 28)
      `$composer`.g()
      `$composer`.o()
      `$composer`.g()
      `$composer`.g()
      if (w.a()) {
      }
    }
    else {
      `$composer`.l()
    }
  }
}
