/*
 * Invoked with a Composer, it either runs only composer.l() when the flag check passes or emits a
 * layout around the padded modifier. That layout stores its measure policy, locals and key hash,
 * then calls InstallProgressLabel.show with the captured progress.
 */
package feature.apps.ui2

import androidx.compose.foundation.b.ba
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w

/**
 * Content of the install-in-progress button: a box, padded at the end,
 * that holds the progress label.
 */
class InstallInProgressButtonLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val progress: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The mask 0xB on flags must give 2, as flags 6 does (0110 and 1011 is 0010), and
        // composer.c() must be true for only composer.l() to run.
        if ((flags and 0xB) == 2 && composer.c()) {
            composer.l()
        } else {
            if (w.a()) {
                // source position of this composition group, used for tracing
                val traceSource = "feature.apps.presentation.ui.AppInstallInProgressButton.<anonymous> (AppButton.kt:228)"
            }
            // Only the third of the four values, 8.0f passed through f_2.c, is nonzero.
            val paddedModifier = ba.a(modifier, 0.0f, 0.0f, androidx.compose.ui.p.f_2.c(8.0f), 0.0f, 11)
            val progress = this.progress
            val changed = this.changed
            // Each composer.a(Int) call in this method has a composer.g() at the end, closed in
            // reverse order, just as composer.m() has composer.o().
            composer.a(733328855)
            val alignment = androidx.compose.ui.b_2.a()
            val measurePolicy = androidx.compose.foundation.b.w.a(alignment, false, composer, 0)
            composer.a(-1323940314)
            val keyHash = androidx.compose.animation.c_2.d(composer, 0)
            val localMap = composer.r()
            val factory = androidx.compose.ui.j.p.a()
            val materialized = androidx.compose.ui.h.N.a(paddedModifier)
            if (composer.a() !is androidx.compose.runtime.c_2<*>) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.n()
            }
            bY.a(composer, measurePolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, localMap, androidx.compose.ui.j.p.c())
            val setKeyHash = androidx.compose.ui.j.p.e()
            // When composer.b() is false and composer.q() still equals keyHash, both key calls are
            // skipped.
            if (composer.b() || composer.q() != keyHash) {
                composer.a(keyHash as Any)
                composer.a(keyHash as Any, setKeyHash)
            }
            materialized.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            // Masking with 0xE keeps bits 1 to 3 of changed, so a changed value of 0x1F passes 14.
            InstallProgressLabel.show(progress, composer, 0xE and changed)
            composer.g()
            composer.o()
            composer.g()
            composer.g()
            if (w.a()) {
            }
        }
    }
}
