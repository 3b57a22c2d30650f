/*
 * Provides one shared function object that draws a constant label. The label uses AppTheme's label
 * typography and banner text color, with the same text-align value DeviceBody gives its texts. The
 * changed mask and composable.c() decide between drawing it and calling composable.l().
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.b.bs
import androidx.compose.material.dL
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import theme.AppTheme

/* compiled from: ITunesInstallBanner.kt */
internal class ITunesInstallBannerLambda private constructor() :
    Function3<bs, Composer, Int, Unit> {
    override fun invoke(scope: bs, composable: Composer, changed: Int) {
        // This test is the inverse of DefaultButton's content check. Any masked value other than
        // 16, or a false c(), draws the label. For example, changed = 16 with c() true goes to
        // l(), while changed = 17 gives 17 and draws.
        if ((changed and 81) != 16 || !composable.c()) {
            if (w.a()) {
                val traceInfo =
                    "feature.deviceinfo.ui.components.ComposableSingletons\$ITunesInstallBannerKt.lambda-1.<anonymous> (ITunesInstallBanner.kt:46)"
            }
            val uLabel = AppTheme.getTypography(composable, 6).label();
            val white = AppTheme.getColors(composable, 6)
                .bannerText();
            val uTextAlign =
                androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d());
            // The text is a constant, and its change mask is the fixed value 6.
            dL.a(
                "Скачать", null, white
                ,
                0L,
                null,
                null,
                null,
                0L,
                null,
                uTextAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                uLabel,
                composable,
                6,
                0,
                65018
            );
            if (w.a()) {
            };
        } else {
            composable.l()
        }
    }

    companion object {
        val instance = ITunesInstallBannerLambda()
    }
}
