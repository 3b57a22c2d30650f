/*
 * Draws a progress indicator from AppTheme colors whose fill animates toward progress percent,
 * turned into a fraction by dividing by 100. A remembered holder keeps the last target fraction
 * between calls. Each pass reads the holder, starts the animation toward the new fraction, and
 * then overwrites the holder. After drawing, a ProgressIndicatorLambda holding progress and
 * changed is handed to the object returned by k(), and that lambda calls progressIndicator again.
 */
@file:JvmName("AppProgressIndicatorKt")

package feature.apps.ui2

import androidx.compose.foundation.b.bv
import androidx.compose.material.bF
import androidx.compose.runtime.Composer
import theme.AppTheme

fun progressIndicator(progress: Int, composer: Composer, changed: Int) {
    val restartComposer = composer.b(-1889711177)
    var dirty = changed
    // Only when bits 1 to 3 of changed are all clear is progress checked through c(progress): 4 is
    // ORed in if that returns true, otherwise 2.
    if ((changed and 0xe) == 0) {
        dirty = dirty or if (restartComposer.c(progress)) 4 else 2
    }
    // Example: changed 0 with c(progress) false gives dirty 2, and 2 and 0xb is 2, so if c() is
    // also true the drawing branch is skipped.
    if ((dirty and 0xb) == 2 && restartComposer.c()) {
        restartComposer.l()
    } else {
        if (androidx.compose.runtime.w.a()) {
            // Composition trace: AppProgressIndicator (AppProgressIndicator.kt:24)
        }
        restartComposer.a(-492369756)
        val remembered = restartComposer.q()
        // A new holder is made only when q() returns the same object as n.a(); for progress 40 it
        // starts at 0.4f, and later passes reuse the stored holder.
        val stored = if (remembered === androidx.compose.runtime.n.a()) {
            val state = androidx.compose.runtime.w.a(progress / 100.0f)
            restartComposer.a(state)
            state
        } else {
            remembered
        }
        restartComposer.g()
        val target = stored as androidx.compose.runtime.au
        // The animation goes to the new percent; the stored target is the previous one until updated below
        val current = (target as androidx.compose.runtime.Z).d()
        val animateProgress = androidx.compose.animation.core.g_2.a(
            progress / 100.0f,
            androidx.compose.animation.core.p.a(300, 50, AppEasings.getEasing()) as androidx.compose.animation.core.o,
            0.0f, null, null, restartComposer, 48, 28,
        )
        // The new target is stored after it is read.
        target.b(progress / 100.0f)
        val modifier = bv.c(androidx.compose.ui.Modifier.b, androidx.compose.ui.p.f_2.c(24.0f))
        val animatedValue = (animateProgress.b() as Number).toFloat()
        val strokeCap = androidx.compose.ui.f.aD.b()
        val progressColor = AppTheme.getColors(restartComposer, 6).progress()
        bF.a(animatedValue, modifier, progressColor, 0.0f, AppTheme.getColors(restartComposer, 6).progressTrack(), strokeCap,
            restartComposer, 48, 8)
        if (androidx.compose.runtime.w.a()) {
            // Composition trace end
        }
    }

    // When k() returns null the function ends here and no ProgressIndicatorLambda is registered.
    val endRestartGroup = restartComposer.k() ?: return
    endRestartGroup.a(ProgressIndicatorLambda(progress, changed))
}
