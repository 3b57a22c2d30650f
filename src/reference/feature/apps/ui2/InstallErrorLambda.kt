package feature.apps.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w

/**
 * Dialog content that shows the install error text under a fixed title.
 */
object InstallErrorLambda : (String, Composer, Int) -> Unit {
    override fun invoke(error: String, composer: Composer, flags: Int) {
        var f = flags
        if ((flags and 0xE) == 0) {
            // Only the lowest three bits describe error; if unset, ask the composer whether error
            // changed and record 4 (changed) or 2 (same).
            f = f or if (composer.b(error)) 4 else 2
        }
        // Nothing changed and the composer allows skipping, so the previous output is reused
        // instead of recomposing.
        if ((f and 0x5B) == 18 && composer.c()) {
            composer.l()
        } else {
            if (w.a()) {
                // source position of this composition group, used for tracing
                val traceSource = "feature.apps.presentation.ui.ComposableSingletons\$AppCardKt.lambda-2.<anonymous> (AppCard.kt:119)"
            }
            AppCard.showErrorDescription(
                "Не получилось установить",
                error,
                composer,
                6 or (0x70 and (f shl 3))
            )
            if (w.a()) {
            }
        }
    }
}
