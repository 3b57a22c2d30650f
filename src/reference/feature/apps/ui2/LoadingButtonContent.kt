/*
 * Acts as a three-argument content function taking bs, a Composer and an int of flags. Each invoke
 * either takes the short branch or builds a container from fillMax, the br.a result and the
 * composer's local map. It then emits the label and three "." strings through dL.a, each dot
 * reading one of the three a fields, first to third.
 */
package feature.apps.ui2

import androidx.compose.animation.core.a
import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.br
import androidx.compose.foundation.b.bs
import androidx.compose.material.dL
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.f.B
import androidx.compose.ui.Modifier
import theme.AppTheme

class LoadingButtonContent(
    private val firstDot: a,
    private val secondDot: a,
    private val thirdDot: a
) : Function3<bs, Composer, Int, Unit> {
    override fun invoke(scope: bs, composer: Composer, changed: Int) {
        // Both parts must hold to take the short branch. With changed = 0x10, 0x10 and 0x51 gives
        // 0x10, so the test passes; with changed = 0x11 it gives 0x11, so the full body runs.
        if ((changed and 0x51) == 0x10 && composer.c()) {
            composer.l()
        } else {
            if (w.a()) {
            }

            val fillMax = ba.a(Modifier.b, androidx.compose.ui.p.f_2.c(16f), 0f, 2)
            val verticalAlignment = androidx.compose.ui.b_2.i()
            val horizontalArrangement = androidx.compose.foundation.b.f_2.e()

            // Inlined row: measure policy, layout node and its content
            composer.a(693286680)
            // Built from the arrangement and alignment values above and later passed to bY.a
            // together with p.d(), so both values take effect only through this call.
            val measurePolicy = br.a(horizontalArrangement, verticalAlignment, composer, 54)
            composer.a(-1323940314)
            val compositeKeyHash = androidx.compose.animation.c_2.d(composer, 0)
            val localMap = composer.r()
            val factory = androidx.compose.ui.j.p.a()
            val skippableContent = androidx.compose.ui.h.N.a(fillMax)
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            // Exactly one of a(factory) and n() runs, chosen by composer.b(), which is checked
            // again before the hash update below.
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.n()
            }
            bY.a(composer, measurePolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, localMap, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash = androidx.compose.ui.j.p.e()
            // The hash is written when composer.b() is true or when q() differs from the value
            // computed above; when neither holds, both writes are skipped.
            if (composer.b() || composer.q() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)

            // The label differs from the three dots only in its text, its null second argument and
            // its last int, 56826 against 56824; color and typography come from the same AppTheme
            // calls.
            dL.a(
                "Загрузка",
                null,
                AppTheme.getColors(composer, 6).d(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
                0L,
                0,
                false,
                1,
                0,
                null,
                AppTheme.getTypography(composer, 6).h(),
                composer,
                6,
                3072,
                56826
            )
            // Each dot fades with its own animated alpha
            val modifierValue = B.a(Modifier.b) { layerScope ->
                layerScope.f((firstDot.c() as Number).toFloat())
            }


            // The lambda in modifierValue reads firstDot.c() each time it runs rather than once
            // per invoke, and the cast to Number throws if c() returns a non-numeric value.
            dL.a(
                ".",
                modifierValue,
                AppTheme.getColors(composer, 6).d(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
                0L,
                0,
                false,
                1,
                0,
                null,
                AppTheme.getTypography(composer, 6).h(),
                composer,
                6,
                3072,
                56824
            )
            val modifierValue_2 = B.a(Modifier.b) { layerScope ->
                layerScope.f((secondDot.c() as Number).toFloat())
            }


            dL.a(
                ".",
                modifierValue_2,
                AppTheme.getColors(composer, 6).d(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
                0L,
                0,
                false,
                1,
                0,
                null,
                AppTheme.getTypography(composer, 6).h(),
                composer,
                6,
                3072,
                56824
            )
            val modifierValue1 = B.a(Modifier.b) { layerScope ->
                layerScope.f((thirdDot.c() as Number).toFloat())
            }


            // The third dot follows the same pattern with thirdDot; the dots appear in field
            // order, so swapping the constructor arguments changes which dot follows which value.
            dL.a(
                ".",
                modifierValue1,
                AppTheme.getColors(composer, 6).d(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
                0L,
                0,
                false,
                1,
                0,
                null,
                AppTheme.getTypography(composer, 6).h(),
                composer,
                6,
                3072,
                56824
            )
            // These trailing composer calls come after the label and all dots, so new content
            // belongs above them, beside the other dL.a calls.
            composer.g()
            composer.o()
            composer.g()
            composer.g()
            if (w.a()) {
            }
        }
    }
}
