/*
 * Singleton three-argument lambda that takes a navigator of type d_2 and emits a block labeled row
 * that encloses two column blocks, all three built with the same call sequence. The first column
 * holds DeviceInfoRootScreen, and the second hands the navigator and
 * AppComposableSingletons.screenTransitionContent() to k.a. Each block's opening calls come before
 * its content and its closing calls after it, with both columns placed between the row's opening
 * and closing.
 */
package unnamed

import androidx.compose.foundation.b.P
import androidx.compose.foundation.b.br
import androidx.compose.foundation.b.bs
import androidx.compose.foundation.b.bt
import androidx.compose.foundation.b.bv
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.ui.h.N
import b.a.a.b.d_2
import b.a.a.c.k
import feature.deviceinfo.DeviceInfoRootScreen
import kotlin.jvm.internal.Lambda

/**
 * Navigator content: a full-width row holding the device info screen (weight 1)
 * and the navigator's current screen (weight 2.5).
 */
internal object AppItemContent : Lambda<Unit>(3), Function3<d_2, Composer, Int, Unit> {
    override fun invoke(
        navigator: d_2,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts as changed and gains a bit for navigator only when changed has no bits in
        // 0xe: 4 if composer.b(navigator) is true, else 2; for example, changed 0 with composer.b
        // false gives dirty 2.
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.b(navigator)) 4 else 2)
        }
        // The body is bypassed only when dirty and 0x5b equals 18 and composer.c() is true;
        // changed 16 with composer.b false gives dirty 18, which qualifies, while dirty 2 or 4
        // always runs the body.
        if (dirty and 0x5b == 18 && composer.c()) {
            composer.l()
        } else {
            // Row
            val rowModifier = bv.c(androidx.compose.ui.r.b, 0.0f, 1)
            // The block opens with composer.a(693286680) for the row or composer.a(-483455358) for
            // a column, then composer.a(-1323940314), composer.m() and composer.a(2058660585); the
            // four closing calls after the content mirror these in reverse order.
            composer.a(693286680)
            val rowPolicy = br.a(
                androidx.compose.foundation.b.f_2.a(),
                androidx.compose.ui.b_2.h(),
                composer,
                0
            )
            composer.a(-1323940314)
            val rowKeyHash = androidx.compose.animation.c_2.d(composer, 0)
            val rowLocals = composer.r()
            val rowFactory = androidx.compose.ui.j.p.a()
            val rowContent = N.a(rowModifier)
            // When composer.a() is not a c_2, c_2.b() is called before the block goes on.
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            // composer.b() chooses between passing the factory to composer.a and calling
            // composer.n(); the same check below forces the key hash to be written.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.n()
            }
            bY.a(composer, rowPolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, rowLocals, androidx.compose.ui.j.p.c())
            val setRowKeyHash = androidx.compose.ui.j.p.e()
            // The key hash goes through the setter only when composer.b() is true or composer.q()
            // returns a different value, so an unchanged hash is not written again.
            if (composer.b() || composer.q() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            // rowContent, built from rowModifier by N.a, runs only after bY.a has received the
            // policy and locals, and before the 2058660585 key that precedes the columns.
            rowContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            // The same rowScope is passed to bs.a for both columns; only the float differs, 1.0f
            // for the first and 2.5f for the second.
            val rowScope: bs = bt.a

            // First column
            val firstColumnModifier = bs.a(rowScope, androidx.compose.ui.r.b, 1.0f, false, 2, null)
            composer.a(-483455358)
            val firstColumnPolicy = P.a(
                androidx.compose.foundation.b.f_2.c(),
                androidx.compose.ui.b_2.j(),
                composer,
                0
            )
            composer.a(-1323940314)
            val firstColumnKeyHash = androidx.compose.animation.c_2.d(composer, 0)
            val firstColumnLocals = composer.r()
            val firstColumnFactory = androidx.compose.ui.j.p.a()
            val firstColumnContent = N.a(firstColumnModifier)
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            if (composer.b()) {
                composer.a(firstColumnFactory)
            } else {
                composer.n()
            }
            bY.a(composer, firstColumnPolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, firstColumnLocals, androidx.compose.ui.j.p.c())
            val setFirstColumnKeyHash = androidx.compose.ui.j.p.e()
            if (composer.b() || composer.q() != firstColumnKeyHash) {
                composer.a(firstColumnKeyHash as Any)
                composer.a(firstColumnKeyHash, setFirstColumnKeyHash)
            }
            firstColumnContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            DeviceInfoRootScreen(null, composer, 0, 1)
            // These four calls close the first column, so it ends before the second column opens.
            composer.g()
            composer.o()
            composer.g()
            composer.g()

            // Second column
            val secondColumnModifier = bs.a(rowScope, androidx.compose.ui.r.b, 2.5f, false, 2, null)
            composer.a(-483455358)
            val secondColumnPolicy = P.a(
                androidx.compose.foundation.b.f_2.c(),
                androidx.compose.ui.b_2.j(),
                composer,
                0
            )
            composer.a(-1323940314)
            val secondColumnKeyHash = androidx.compose.animation.c_2.d(composer, 0)
            val secondColumnLocals = composer.r()
            val secondColumnFactory = androidx.compose.ui.j.p.a()
            val secondColumnContent = N.a(secondColumnModifier)
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            if (composer.b()) {
                composer.a(secondColumnFactory)
            } else {
                composer.n()
            }
            bY.a(composer, secondColumnPolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, secondColumnLocals, androidx.compose.ui.j.p.c())
            val setSecondColumnKeyHash = androidx.compose.ui.j.p.e()
            if (composer.b() || composer.q() != secondColumnKeyHash) {
                composer.a(secondColumnKeyHash as Any)
                composer.a(secondColumnKeyHash, setSecondColumnKeyHash)
            }
            secondColumnContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            // The changed value for k.a is 0x6008 combined with dirty's 0xe bits for navigator;
            // dirty 4 gives 0x600C, and dirty 2 gives 0x600A.
            k.a(
                navigator,
                null,
                null,
                null,
                AppComposableSingletons.screenTransitionContent(),
                composer,
                0x6008 or (0xe and dirty),
                14
            )
            composer.g()
            composer.o()
            composer.g()
            composer.g()

            // This last closing set belongs to the row and follows both columns, so each column
            // lies between the row's opening and closing calls.
            composer.g()
            composer.o()
            composer.g()
            composer.g()
        }
    }
}
