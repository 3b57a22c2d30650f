/*
 * Singleton three-argument lambda that ignores the ModalState it receives and calls ContentFrame
 * with AppComposableSingletons.appBannerContent(); its bypass check masks changed with 0x51
 * against 16, not 0xb against 2.
 */
package unnamed

import androidx.compose.runtime.Composer
import feature.frame.ContentFrame
import kotlin.jvm.internal.Lambda
import navigation.modal.ModalState

internal object AppHeaderContent : Lambda<Unit>(3), Function3<ModalState, Composer, Int, Unit> {
    override fun invoke(
        modalState: ModalState,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x51 == 16 && composer.c()) {
            composer.l()
        } else {
            ContentFrame(AppComposableSingletons.appBannerContent(), composer, 6)
        }
    }
}
