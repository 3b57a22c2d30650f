/*
 * Holds every argument of one AppBanner call, so invoking it with a Composer calls AppBanner again
 * with the same values.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import common.resource.ImageResource

/**
 * Recomposes the app banner with the captured arguments.
 */
class AppCardLambda(
    private val info: ImageResource,
    private val text: String,
    private val onAction: (String) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is not used; changed gets bit 0 set before aO.a, so 4 becomes 5, and
        // defaults passes unchanged.
        AppBanner(info, text, onAction, modifier, onClick, composer, aO.a(changed or 1), defaults)
    }
}
