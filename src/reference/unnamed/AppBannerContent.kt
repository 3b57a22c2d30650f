/*
 * Singleton two-argument lambda that calls b.a.a.b.l.a with SplashScreen and
 * AppComposableSingletons.appItemContent(), unless the changed check sends it to composer.l().
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import navigation.SplashScreen

/**
 * Starts the navigator on the splash screen.
 */
internal object AppBannerContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // This branch is taken only when changed and 0xb equals 2 and composer.c() is true; for
        // example, changed 2 or 6 both mask to 2.
        if (changed and 0xb == 2 && composer.c()) {
            composer.l()
        } else {
            b.a.a.b.l.a(
                SplashScreen,
                null,
                null,
                null,
                AppComposableSingletons.appItemContent(),
                composer,
                24582,
                14
            )
        }
    }
}
