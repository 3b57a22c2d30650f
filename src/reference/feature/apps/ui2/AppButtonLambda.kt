/*
 * Holds the arguments for one AppButtons.ButtonContent call and, when invoked with a Composer,
 * calls ButtonContent with those stored values.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class AppButtonLambda(
    private val text: String,
    private val onClick: Function0<Unit>,
    private val rememberFunc: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed value gets bit 0 set before going through aO.a, while the default
        // mask is passed as it was stored.
        AppButtons.ButtonContent(text, onClick, rememberFunc, content, composer, aO.a(changed or 1), default)
    }
}
