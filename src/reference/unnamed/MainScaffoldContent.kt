/*
 * Singleton lambda that gathers three things: an icon loaded from drawable/icon.png, a state from
 * aQ.a built with a WindowPosition and a 1440 by 1024 size, and a close callback. It hands them, a
 * title string and MainScaffoldDefaults.mainScreenContent() to aS.a.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.s.aI
import androidx.compose.ui.s.aL
import androidx.compose.ui.s.aQ
import androidx.compose.ui.s.aS
import kotlin.jvm.internal.Lambda

internal object MainScaffoldContent : Lambda<Unit>(3),
    Function3<androidx.compose.ui.s.b_2, Composer, Int, Unit> {
    override fun invoke(
        appScope: androidx.compose.ui.s.b_2,
        composer: Composer,
        changed: Int
    ) {
        // dirty follows the same rule as the other lambdas: it gains 4 or 2 for appScope only when
        // changed has no bits in 0xe.
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.b(appScope)) 4 else 2)
        }
        if (dirty and 0x5b == 18 && composer.c()) {
            composer.l()
        } else {
            val icon = androidx.compose.ui.l.c_2.a("drawable/icon.png", composer, 6)
            // Centered 1440 x 1024 window
            val windowState: aL = aQ.a(
                null,
                false,
                aI(androidx.compose.ui.b_2.e()) as WindowPosition,
                androidx.compose.ui.p.h_2.b(
                    androidx.compose.ui.p.f_2.c(1440.0f),
                    androidx.compose.ui.p.f_2.c(1024.0f)
                ),
                composer,
                3456,
                3
            )
            // The cached callback is reused only when composer.b(appScope) is false and
            // composer.q() is not the n.a() marker. Otherwise a new MainScaffoldAction for the
            // current appScope is stored, so a changed appScope never keeps an old callback.
            composer.a(1157296644)
            val scopeChanged = composer.b(appScope)
            val cached = composer.q()
            val remembered: Any? = if (!scopeChanged && cached !== androidx.compose.runtime.n.a()) {
                cached
            } else {
                val created: Function0<Unit> = MainScaffoldAction(appScope)
                composer.a(created as Any)
                created
            }
            composer.g()
            @Suppress("UNCHECKED_CAST")
            val onCloseRequest = remembered as Function0<Unit>
            aS.a(
                onCloseRequest,
                windowState,
                false,
                "T-Mazing",
                icon,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                MainScaffoldDefaults.mainScreenContent(),
                composer,
                35904,
                3072,
                8164
            )
        }
    }
}
