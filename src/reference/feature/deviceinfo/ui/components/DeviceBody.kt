/*
 * Emits the image, title and description column by driving composerInner directly instead of
 * calling a layout function. It builds a measure policy from an alignment and an arrangement, then
 * makes fixed-key calls around node setup. Setup writes the measure policy, the local map and,
 * when needed, the composite key hash before the image and the two texts are emitted. No branch
 * skips emission, so every call runs the full sequence. The end registers a lambda that repeats
 * the call with bit 0 of changed set.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.aX
import androidx.compose.foundation.b.P
import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bv
import androidx.compose.material.dL
import androidx.compose.runtime.aO
import androidx.compose.runtime.bY
import androidx.compose.runtime.bo
import androidx.compose.runtime.bp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.h.N
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A centered column showing the image, then the title, then the description. Bit 3 of defaultFlags
 * marks modifier as omitted, and Modifier.b is used instead.
 */
fun DeviceBody(
    title: String,
    desc: String,
    image: androidx.compose.ui.graphics.painter.Painter,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaultFlags: Int
) {
    val composerInner = composer.b(1868794850);
    var modifierValue = modifier
    // The replacement happens before anything is emitted, and no path skips it. The restart lambda
    // therefore always sees Modifier.b when bit 3 was set.
    if ((defaultFlags and 8) != 0) {
        modifierValue = Modifier.b
    }
    if (w.a()) {
        val traceInfo = "feature.deviceinfo.ui.components.DeviceBody (DeviceBody.kt:24)"
    }
    // inlined layout node: measure policy, node creation, then the content
    val uCenter = androidx.compose.ui.b_2.k()
    val arrangement = androidx.compose.foundation.b.f_2.f()
    // This moves the modifier's slot (bits 10 to 12 of changed, the fourth argument) into bits 1
    // to 3 beside the constant 432. For example, changed = 2048 gives 432 or 4 = 436.
    val layoutChanged = 432 or (14 and (changed shr 9))
    composerInner.a(-483455358)
    // Both slots come from layoutChanged shifted down by three. With 436 that is 54, and 14 and 54
    // = 6 combined with 112 and 54 = 48 gives 54.
    val measurePolicy = P.a(
        arrangement as androidx.compose.foundation.b.r,
        uCenter,
        composerInner,
        (14 and (layoutChanged shr 3)) or (112 and (layoutChanged shr 3))
    )
    val nodeChanged = 112 and (layoutChanged shl 3)
    composerInner.a(-1323940314)
    val compositeKeyHash = androidx.compose.animation.c_2.d(composerInner, 0)
    val localMap = composerInner.r()
    val nodeFactory = androidx.compose.ui.j.p.a()
    val content = N.a(modifierValue)
    // Traced with layoutChanged = 436: nodeChanged is 112 and 3488 = 32. Then 32 shl 9 = 16384
    // lies outside 7168, so contentChanged is 6 and content receives 112 and 0 = 0.
    val contentChanged = 6 or (7168 and (nodeChanged shl 9))

    // The c_2.b() call runs only when composerInner.a() is not a c_2 instance, and it runs before
    // the node steps.
    if (composerInner.a() !is androidx.compose.runtime.c_2) {
        androidx.compose.animation.c_2.b()
    }
    composerInner.m()
    // When b() is true, nodeFactory goes to composerInner.a; otherwise n() is called. The same b()
    // result also forces the hash write below.
    if (composerInner.b()) {
        composerInner.a(nodeFactory)
    } else {
        composerInner.n()
    }
    bY.a(composerInner, measurePolicy, androidx.compose.ui.j.p.d())
    bY.a(composerInner, localMap, androidx.compose.ui.j.p.c())
    val setCompositeKeyHash = androidx.compose.ui.j.p.e()
    // The hash is written on a true b() or when q() differs from the value c_2.d returned. An
    // equal hash is therefore not written again.
    if (composerInner.b() || composerInner.q() != compositeKeyHash) {
        composerInner.a(compositeKeyHash as Any)
        composerInner.a(compositeKeyHash as Any, setCompositeKeyHash)
    }
    content.invoke(bp.a(composerInner), composerInner, 112 and (contentChanged shr 3))
    composerInner.a(2058660585)

    aX.a(
        image,
        "icon",
        bv.b(Modifier.b, androidx.compose.ui.p.f_2.c(308.0F)),
        null,
        null,
        0.0F,
        null,
        composerInner,
        440,
        120
    )

    val titleModifier = ba.a(Modifier.b, 0.0F, androidx.compose.ui.p.f_2.c(16.0F), 1)
    val titleStyle = AppTheme.getTypography(composerInner, 6).title()
    val titleColor = AppTheme.getColors(composerInner, 6).textPrimary()
    // The mask 48 or (14 and changed) forwards title's slot. The description below uses 14 and
    // (changed shr 3), moving desc's slot down. For example, changed = 16 gives the description 2.
    dL.a(
        title,
        titleModifier,
        titleColor,
        0L,
        null,
        null,
        null,
        0L,
        null,
        androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
        0L,
        0,
        false,
        0,
        0,
        null,
        titleStyle,
        composerInner,
        48 or (14 and changed),
        0,
        65016
    )

    val descStyle = AppTheme.getTypography(composerInner, 6).body()
    val descColor = AppTheme.getColors(composerInner, 6).textSecondary()
    dL.a(
        desc,
        null,
        descColor,
        0L,
        null,
        null,
        null,
        0L,
        null,
        androidx.compose.ui.text.e.p.c(androidx.compose.ui.text.e.p.d()),
        0L,
        0,
        false,
        0,
        0,
        null,
        descStyle,
        composerInner,
        14 and (changed shr 3),
        0,
        65018
    )

    // These four calls match, in reverse order, the three keyed a(...) calls and the m() call
    // above, one each.
    composerInner.g()
    composerInner.o()
    composerInner.g()
    composerInner.g()

    val scope: bo? = composerInner.k()
    if (scope == null) {
        return
    }
    // The lambda reuses modifierValue, already Modifier.b when bit 3 of defaultFlags was set.
    scope.a { restartComposer: Composer, _: Int ->
        DeviceBody(title, desc, image, modifierValue, restartComposer, aO.a(changed or 1), defaultFlags)
    }
}
