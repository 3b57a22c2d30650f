/*
 * Keeps the arguments of one AppInstallButton call and makes that call again whenever it is
 * invoked with a Composer.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer

/**
 * Recomposes the install button with the captured arguments.
 */
class ActionButtonLambda(
    private val onClick: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is not used; changed has bit 0 set before aO.a, so 2 becomes 3, and
        // defaults passes as is.
        AppInstallButton(onClick, modifier, composer, aO.a(changed or 1), defaults)
    }
}
