/*
 * Holds the arguments for one AppSelectionField.showAppCard call and, when invoked with a
 * Composer, makes that call again. The call uses the stored selection, enabled flag, onSelect and
 * onClear callbacks, modifier and default mask; only changed differs, getting bit 0 set through
 * aO.a.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import feature.apps.ui.AppUi
import kotlin.jvm.internal.Lambda

internal class SelectionFieldLambda(
    private val selection: AppUi,
    private val enabled: Boolean,
    private val onSelect: Function1<AppUi, Unit>,
    private val onClear: Function1<AppUi, Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        AppSelectionField.showAppCard(selection, enabled, onSelect, onClear, modifier, composer, aO.a(changed or 1), default)
    }
}
