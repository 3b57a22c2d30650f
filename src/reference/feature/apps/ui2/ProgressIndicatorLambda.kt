/*
 * Built by progressIndicator with its own arguments; when invoked, it calls progressIndicator
 * again with the same progress and with changed having bit 0 set through aO.a.
 */
package feature.apps.ui2

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ProgressIndicatorLambda(
    private val progress: Int,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        progressIndicator(progress, composer, aO.a(changed or 1))
    }
}
