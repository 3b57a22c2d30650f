/*
 * Builds the body of an app button: a row made from a 16.0f-based modifier, holding first the
 * caller's content and then the label text. The label uses the theme's button typography and
 * onButton color. The row's setup on the Composer, with its measure policy, local map and key
 * hash, all comes before the children are emitted. The closing calls at the end follow the opening
 * calls in reverse order.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.br
import androidx.compose.foundation.b.bs
import androidx.compose.material.dL
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import theme.AppTheme

internal class ButtonContentLambda(
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val text: String,
) : Lambda<Unit>(3), Function3<bs, Composer, Int, Unit> {

    override fun invoke(scope: bs, composer: Composer, changedFlags: Int) {
        // Example: changedFlags 16 gives 16 and 0x51 equal to 16, so the body is skipped when c()
        // is true; changedFlags 17 gives 17 and always draws.
        if ((changedFlags and 0x51) == 16 && composer.c()) {
            composer.l()
            return
        }
        if (androidx.compose.runtime.w.a()) {
            // Composition trace: ButtonContent.<anonymous> (AppButton.kt:261)
        }
        val rowModifier = ba.a(androidx.compose.ui.Modifier.b, androidx.compose.ui.p.f_2.c(16.0f), 0.0f, 2)
        val verticalAlignment = androidx.compose.ui.b_2.i()
        val horizontalArrangement = androidx.compose.foundation.b.f_2.e()
        composer.a(693286680)
        val rowMeasurePolicy = br.a(horizontalArrangement as androidx.compose.foundation.b.j, verticalAlignment, composer, 54)
        composer.a(-1323940314)
        val compositeKeyHash = androidx.compose.animation.c_2.d(composer, 0)
        val localMap = composer.r()
        val factory = androidx.compose.ui.j.p.a()
        val materializer = androidx.compose.ui.h.N.a(rowModifier)
        if (composer.a() !is androidx.compose.runtime.c_2) {
            androidx.compose.animation.c_2.b()
        }
        composer.m()
        if (composer.b()) {
            composer.a(factory)
        } else {
            composer.n()
        }
        bY.a(composer, rowMeasurePolicy, androidx.compose.ui.j.p.d())
        bY.a(composer, localMap, androidx.compose.ui.j.p.c())
        val setCompositeKeyHash = androidx.compose.ui.j.p.e()
        // The key hash is written whenever b() is true or the value from q() differs, so an
        // unchanged hash is not written again.
        if (composer.b() || composer.q() != compositeKeyHash) {
            composer.a(compositeKeyHash as Any)
            composer.a(compositeKeyHash as Any, setCompositeKeyHash)
        }
        materializer.invoke(bp.a(composer), composer, 0)
        composer.a(2058660585)
        // The content gets bits 10 to 12 of changed moved down to bits 1 to 3; for example changed
        // 1536 shifts to 3, and masking with 0xe leaves 2.
        content.invoke(composer, 0xe and (changed shr 9))
        val style = AppTheme.getTypography(composer, 6).button()
        val textColor = AppTheme.getColors(composer, 6).onButton()
        dL.a(text, null, textColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()), 0L, 0, false, 1, 0, null, style, composer,
            0xe and changed, 3072, 56826)
        // These four closing calls line up in reverse with the a, a, m, a opening calls above, so
        // adding or removing an opening step needs a matching change here.
        composer.g()
        composer.o()
        composer.g()
        composer.g()
        if (androidx.compose.runtime.w.a()) {
            // Composition trace end
        }
    }
}
