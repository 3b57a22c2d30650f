/*
 * Holds the arguments of one AppButton call; invoking it with a Composer repeats that call with
 * the same values.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import feature.apps.install.model.AppButtonState

/**
 * Recomposes the app button with the captured arguments.
 */
class AppPanelLambda(
    private val state: AppButtonState,
    private val packageName: String,
    private val enabled: Boolean,
    private val onPrimaryAction: (String) -> Unit,
    private val onSecondaryAction: (String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // No defaults value is passed here; changed gets bit 0 set before aO.a, so 6 becomes 7,
        // and the flags argument is not used.
        AppButton(state, packageName, enabled, onPrimaryAction, onSecondaryAction, composer, aO.a(changed or 1))
    }
}
