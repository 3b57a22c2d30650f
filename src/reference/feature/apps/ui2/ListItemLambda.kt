/*
 * Holds a MessageFailure and, when invoked with a Composer, calls
 * AppSelectionField.showInstallError for it, passing the stored changed with bit 0 set through
 * aO.a.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import feature.apps.install.model.MessageFailure
import kotlin.jvm.internal.Lambda

internal class ListItemLambda(
    private val item: MessageFailure,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        AppSelectionField.showInstallError(item, composer, aO.a(changed or 1))
    }
}
