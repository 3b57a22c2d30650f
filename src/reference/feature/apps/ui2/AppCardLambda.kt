package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.m
import common.resource.ImageResource

/**
 * Recomposes the app banner with the captured arguments.
 */
class AppCardLambda(
    private val info: ImageResource,
    private val text: String,
    private val onAction: (String) -> Unit,
    private val modifier: androidx.compose.ui.r,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (m, Int) -> Unit {
    override fun invoke(composer: m, flags: Int) {
        // Setting bit 1 forces the banner to recompose; the incoming flags are ignored and the
        // captured ones reused.
        AppBanner(info, text, onAction, modifier, onClick, composer, aO.a(changed or 1), defaults)
    }
}
