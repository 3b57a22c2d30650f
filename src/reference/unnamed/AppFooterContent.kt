/*
 * Singleton lambda that calls modalNavigatorHost with AppComposableSingletons.appHeaderContent()
 * as its second argument, unless the changed check sends it to composer.l().
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import navigation.modal.modalNavigatorHost

internal object AppFooterContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0xb == 2 && composer.c()) {
            composer.l()
        } else {
            modalNavigatorHost(null, AppComposableSingletons.appHeaderContent(), composer, 48, 1)
        }
    }
}
