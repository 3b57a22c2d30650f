/*
 * Lays out the outlet's content in a full-size row for the scaffold body through a fixed sequence
 * of composer calls.
 */
package unnamed

import androidx.compose.foundation.b.bh
import androidx.compose.foundation.b.br
import androidx.compose.foundation.b.bv
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.h.N
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import navigation.core.compose.ui.outlet.NavigationCommand

internal class AppScaffoldContentLambda(
    private val content: NavigationCommand
) :
    Lambda<Unit>(3),
    Function3<bh, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: bh,
        composer: Composer,
        changed: Int
    ) {
        // 0x51 is 81: changed 16 gives 16 and 81 = 16, so the body runs only if composer.c() is
        // false; changed 17 gives 17, so it runs regardless; when skipped, composer.l() runs.
        if (changed and 0x51 != 16 || !composer.c()) {
            if (w.a()) {
                // Trace hooks are empty.
            }
            // Full-size row layout that hosts the outlet content.
            val modifier = bv.c(androidx.compose.ui.r.b, 0.0f, 1)
            composer.a(693286680)
            val arrangement = androidx.compose.foundation.b.f_2.a()
            val measurePolicy = br.a(arrangement, androidx.compose.ui.b_2.h(), composer, 0)
            composer.a(-1323940314)
            val compositeKeyHash = androidx.compose.animation.c_2.d(composer, 0)
            val localMap = composer.r()
            val nodeFactory = androidx.compose.ui.j.p.a()
            val materializer = N.a(modifier)
            if (composer.a() !is androidx.compose.runtime.c_2<*>) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            // composer.b() picks the branch: when true, nodeFactory goes to composer.a, otherwise
            // composer.n() runs.
            if (composer.b()) {
                composer.a(nodeFactory)
            } else {
                composer.n()
            }
            bY.a(composer, measurePolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, localMap, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash = androidx.compose.ui.j.p.e()
            // The key hash goes through both composer.a calls only when composer.b() is true or
            // composer.q() differs from it; an unchanged hash skips them.
            if (composer.b() || composer.q() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            materializer.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            // The outlet content runs after materializer.invoke and before the closing g(), o(),
            // g(), g() calls.
            content.Content(composer, 8)
            composer.g()
            composer.o()
            composer.g()
            composer.g()
            if (w.a()) {
                // Trace hooks are empty.
            }
        } else {
            composer.l()
        }
    }
}
