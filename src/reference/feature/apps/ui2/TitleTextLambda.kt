/*
 * Holds a title and subtitle and, when invoked with a Composer, calls
 * AppSelectionField.showErrorDescription with them, passing changed with bit 0 set through aO.a.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TitleTextLambda(
    private val title: String,
    private val subtitle: String,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        AppSelectionField.showErrorDescription(title, subtitle, composer, aO.a(changed or 1))
    }
}
