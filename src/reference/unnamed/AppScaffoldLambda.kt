/*
 * Builds the scaffold for a navigation outlet: bM.a receives ThemeValues.getColors(composer,
 * 6).j() among the 0L arguments, and as content a lambda made by androidx.compose.runtime.d.v.a
 * from AppScaffoldContentLambda wrapping the outlet.
 */
package unnamed

import androidx.compose.material.bM
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import io.sentry.aA
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import navigation.core.compose.ui.outlet.NavigationCommand
import theme.ThemeValues

internal object AppScaffoldLambda :
    Lambda<Unit>(4),
    Function4<aA, NavigationCommand, Composer, Int, Unit> {
    override fun invoke(
        scaffold: aA,
        outlet: NavigationCommand,
        composer: Composer,
        changed: Int
    ) {
        if (w.a()) {
            // Trace hooks are empty.
        }
        bM.a(
            null, null, null, null, null, null, 0,
            false, null, false, null, 0.0f, 0L, 0L, 0L, ThemeValues.getColors(composer, 6).j(), 0L,
            androidx.compose.runtime.d.v.a(composer, 739599946, true, AppScaffoldContentLambda(outlet)),
            composer, 0, 12582912, 98303
        )
    }
}
