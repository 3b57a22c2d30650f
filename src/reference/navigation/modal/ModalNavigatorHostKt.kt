/*
 * Gets a ModalState from c_2.a with ModalStateFactory, reads its requests flow through w.a, and
 * provides the state under LocalModalNavigator to a content wrapper built from the modifier, dirty
 * flags, content, state and read value. currentRequest casts b() of that read value to a nullable
 * ModalRequest.
 */
package navigation.modal

import androidx.compose.runtime.F
import androidx.compose.runtime.aJ
import androidx.compose.runtime.bT
import androidx.compose.runtime.bo

fun ModalNavigatorHost(
    modifier: androidx.compose.ui.r?,
    content: Function3<ModalRequest?, androidx.compose.runtime.Composer, Int, Unit>,
    `$composer`: androidx.compose.runtime.Composer,
    `$changed`: Int,
    `$default`: Int
) {
    var hostModifier = modifier
    val composer = `$composer`.b(1287059169)
    var dirty = `$changed`
    if ((`$default` and 1) != 0) {
        dirty = dirty or 6
    } else if ((`$changed` and 0xE) == 0) {
        dirty = dirty or (if (composer.b(hostModifier)) 4 else 2)
    }
    if ((`$default` and 2) != 0) {
        dirty = dirty or 48
    } else if ((`$changed` and 0x70) == 0) {
        dirty = dirty or (if (composer.c(content)) 32 else 16)
    }
    // The l() branch needs dirty masked with 0x5B to equal 18. With `$changed` 0 and both
    // parameters defaulted, dirty is 6 or 48 = 54, and 54 and 0x5B = 18. A modifier reported as
    // changed adds 4 instead: 4 or 16 = 20, and 20 and 0x5B = 16, which never takes that branch.
    if ((dirty and 0x5B) == 18 && composer.c()) {
        composer.l()
    } else {
        if ((`$default` and 1) != 0) {
            hostModifier = androidx.compose.ui.r.b
        }
        if (androidx.compose.runtime.w.a()) {
            val traceInfo = "navigation.modal.ModalNavigatorHost (ModalNavigatorHost.kt:14)"
        }

        val modalState = androidx.compose.runtime.e.c_2.a(
            arrayOf<Any?>(),
            null,
            null,
            ModalStateFactory,
            composer,
            3080,
            6
        ) as ModalState
        val requests: bT = androidx.compose.runtime.w.a(modalState.requests, null, composer, 8, 1)

        // Provides the modal state to the content
        F.a(
            LocalModalNavigator.a(modalState),
            androidx.compose.runtime.d.v.a(
                composer,
                1920858657,
                true,
                ModalNavigatorHostContent(hostModifier, dirty, content, modalState, requests)
            ),
            composer,
            0x30 or aJ.a
        )
        if (androidx.compose.runtime.w.a()) {
        }
    }
    // When k() returns null the function returns without registering anything. Otherwise the
    // recomposer gets the caller's `$changed` and `$default` rather than dirty, along with
    // hostModifier after any default replacement.
    val endScope: bo = composer.k() ?: return
    endScope.a(ModalNavigatorHostRecomposer(hostModifier, content, `$changed`, `$default`))
}

fun currentRequest(state: bT): ModalRequest? {
    // A null value passes the cast. Any other non-ModalRequest value throws ClassCastException.
    return state.b() as ModalRequest?
}
