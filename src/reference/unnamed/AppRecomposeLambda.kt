/*
 * Calls App.AppContent again with the stored value ORed with 1, so stored 0 becomes 1 and 6
 * becomes 7.
 */
package unnamed

import androidx.compose.runtime.aO
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class AppRecomposeLambda(private val index: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        App.AppContent(composer, aO.a(index or 1))
    }
}
