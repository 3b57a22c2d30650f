/*
 * Singleton lambda that passes AppComposableSingletons.appFooterContent() to ImageLoaderConfigurer
 * with changed 6. That footer content is the first link of the footer, header, banner and item
 * chain traced through AppComposableSingletons.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object AppTitleContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb == 2 && composer.c()) {
            composer.l()
        } else {
            ImageLoaderConfiguration.ImageLoaderConfigurer(
                AppComposableSingletons.appFooterContent(),
                composer,
                6
            )
        }
    }
}
