/*
 * Holds the arguments for one AppButtons.AppSuccessButton call and, when invoked with a Composer,
 * makes that call with modifier and default as stored and changed with bit 0 set through aO.a.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ModifierRowLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        AppButtons.AppSuccessButton(modifier, composer, aO.a(changed or 1), default)
    }
}
