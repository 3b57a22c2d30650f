/*
 * Builds the connect modal's body as a function of a Compose Composer and a changed-flags int.
 * invoke nests its layouts: an outer panel holds a header box and an instruction column. The
 * header box holds an image built from imageName and a further box for the close button. The
 * instruction column holds two texts, a 16-unit item and an AppButton. Every layout opens with the
 * same run of composer calls and is paired with a run of closing calls, so the two must stay
 * matched. Both buttons call onConfirm, and changedFlags is shifted or masked into each button's
 * flag argument.
 */
package navigation.modal

import androidx.compose.foundation.aX
import androidx.compose.foundation.b.F
import androidx.compose.foundation.b.G
import androidx.compose.foundation.b.P
import androidx.compose.foundation.b.R
import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bv
import androidx.compose.material.dL
import androidx.compose.runtime.J
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.ui.f.ap
import androidx.compose.ui.h.N
import androidx.compose.ui.h.ag
import androidx.compose.ui.text.aQ
import components.AppButton
import components.CloseButton
import theme.AppTheme

/**
 * imageName, onConfirm and changedFlags are read only inside invoke; changedFlags feeds only the
 * buttons' flag arguments, while the `$changed` argument of invoke drives only the check at its
 * start.
 */
internal class ConnectModalContent(
    private val imageName: String,
    private val onConfirm: () -> Unit,
    private val changedFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * No layout is built, and only `$composer`.l() runs, when `$changed` masked with 0xB equals 2
     * and `$composer`.c() is true. For example, `$changed` 2 gives 2 and 0xB = 2 and can take that
     * branch, while 3 gives 3 and 0xB = 3 and always builds the full layout.
     */
    override fun invoke(`$composer`: androidx.compose.runtime.Composer, `$changed`: Int) {
        if ((`$changed` and 0xB) == 2 && `$composer`.c()) {
            `$composer`.l()
        } else {
            if (androidx.compose.runtime.w.a()) {
                val traceInfo = "navigation.modal.ConnectModal.<anonymous> (ConnectModal.kt:48)"
            }

            // Outer panel column
            val dialogModifier = bv.a(
                androidx.compose.ui.n.s.a(androidx.compose.ui.r.b, false, ConnectDialogSetup, 1),
                androidx.compose.ui.p.f_2.c(650.0f)
            )
            // The panel and the header box below both take the theme background and a shape built
            // from 24, so both carry the same color and the same 24 value; every AppTheme call in
            // this file passes 6 as its second argument.
            val panelColor = AppTheme.colors(`$composer`, 6).background
            val panelShape: ap = androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(24.0f))
            val panelModifier = androidx.compose.foundation.r.a(dialogModifier, panelColor, panelShape)
            val panelAlignment = androidx.compose.ui.b_2.k()

            // The calls from here through `$composer`.a(2058660585) repeat for each of the four
            // layouts in this file. Only the first key, the measure policy and the modifier given
            // to N.a differ; the header box, the close-button box and the instruction column copy
            // the rest line for line.
            `$composer`.a(-483455358)
            val panelMeasurePolicy: ag = P.a(androidx.compose.foundation.b.f_2.c(), panelAlignment, `$composer`, 48)
            `$composer`.a(-1323940314)
            // The hash is read before any node calls so that the comparison with `$composer`.q()
            // further down uses the value from this point.
            val currentCompositeKeyHash = androidx.compose.animation.c_2.d(`$composer`, 0)
            val localStack: J = `$composer`.r()
            val factory = androidx.compose.ui.j.p.a()
            val materializer = N.a(panelModifier)
            if (`$composer`.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }

            `$composer`.m()
            // The factory is handed to `$composer`.a only when `$composer`.b() is true; otherwise
            // `$composer`.n() is called instead.
            if (`$composer`.b()) {
                `$composer`.a(factory)
            } else {
                `$composer`.n()
            }

            // Each bY.a call pairs one value with its own p member: the measure policy goes with
            // p.d() and the value from `$composer`.r() goes with p.c().
            bY.a(`$composer`, panelMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(`$composer`, localStack, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash = androidx.compose.ui.j.p.e()
            // The hash is written only when b() is true or q() differs from the hash read above.
            // For example, with b() false, q() 7 and hash 7 write nothing, while q() 7 and hash 9
            // pass 9 to both `$composer`.a calls.
            if (`$composer`.b() || `$composer`.q() != currentCompositeKeyHash) {
                val keyHash: Any = currentCompositeKeyHash
                `$composer`.a(keyHash)
                `$composer`.a(keyHash, setCompositeKeyHash)
            }

            // The materializer built from panelModifier is invoked only after the policy, the r()
            // value and the hash have been set, and it receives bp.a of the composer.
            materializer.invoke(bp.a(`$composer`), `$composer`, 0)
            `$composer`.a(2058660585)
            val columnScope = R.a

            // Header box with the help image
            val contentModifier = bv.a(androidx.compose.ui.r.b, 0.0f, 1)
            val contentColor = AppTheme.colors(`$composer`, 6).background
            val contentShape: ap = androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(24.0f))
            val contentModifier2 = androidx.compose.foundation.r.a(contentModifier, contentColor, contentShape)

            // The header box repeats the panel's opening run with 733328855 as its first key and
            // w.a(b_2.a(), false) as its policy. Everything up to the first eight closing calls
            // sits inside it.
            `$composer`.a(733328855)
            val contentAlignment = androidx.compose.ui.b_2.a()
            val contentMeasurePolicy: ag = androidx.compose.foundation.b.w.a(contentAlignment, false, `$composer`, 0)
            `$composer`.a(-1323940314)
            val currentCompositeKeyHash2 = androidx.compose.animation.c_2.d(`$composer`, 0)
            val localStack2: J = `$composer`.r()
            val factory2 = androidx.compose.ui.j.p.a()
            val materializer2 = N.a(contentModifier2)
            if (`$composer`.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }

            `$composer`.m()
            if (`$composer`.b()) {
                `$composer`.a(factory2)
            } else {
                `$composer`.n()
            }

            bY.a(`$composer`, contentMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(`$composer`, localStack2, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash2 = androidx.compose.ui.j.p.e()
            if (`$composer`.b() || `$composer`.q() != currentCompositeKeyHash2) {
                val keyHash2: Any = currentCompositeKeyHash2
                `$composer`.a(keyHash2)
                `$composer`.a(keyHash2, setCompositeKeyHash2)
            }

            materializer2.invoke(bp.a(`$composer`), `$composer`, 0)
            `$composer`.a(2058660585)
            // boxElement is used once below: its a call combines r.b with b_2.c() before ba.a adds
            // the 16 and 24 values for the close-button box.
            val boxElement: F = G.a

            // imageName is read only here; the result goes to aX.a together with the description
            // string.
            val helpImage = androidx.compose.ui.l.c_2.a(imageName, `$composer`, 0)
            val imageTopStart = androidx.compose.ui.p.f_2.c(24.0f)
            val imageTopEnd = androidx.compose.ui.p.f_2.c(24.0f)
            val imageBottomStart = androidx.compose.ui.p.f_2.c(0.0f)
            // Only the first two of the four shape values are 24; the third is an inline 0 and the
            // fourth, imageBottomStart, is also 0. The 24 is the same value the panel and header
            // shapes use.
            val imageShape: ap = androidx.compose.foundation.e.h_2.a(
                imageTopStart,
                imageTopEnd,
                androidx.compose.ui.p.f_2.c(0.0f),
                imageBottomStart
            )
            // The image's modifier comes from c_2.a(r.b, imageShape); every remaining optional
            // argument is passed as null or 0.
            aX.a(
                helpImage,
                "Connect help image",
                androidx.compose.animation.c_2.a(androidx.compose.ui.r.b, imageShape),
                null,
                null,
                0.0f,
                null,
                `$composer`,
                56,
                120
            )

            // Close button in the top end corner
            val closeButtonOffset = ba.a(
                boxElement.a(androidx.compose.ui.r.b, androidx.compose.ui.b_2.c()),
                0.0f,
                androidx.compose.ui.p.f_2.c(16.0f),
                androidx.compose.ui.p.f_2.c(24.0f),
                0.0f,
                9
            )
            // A third box uses the same key and policy as the header box, but it opens on the
            // modifier that carries the b_2.c() placement and the 16 and 24 values. CloseButton is
            // its only child.
            `$composer`.a(733328855)
            val closeButtonAlignment = androidx.compose.ui.b_2.a()
            val closeButtonMeasurePolicy: ag = androidx.compose.foundation.b.w.a(closeButtonAlignment, false, `$composer`, 0)
            `$composer`.a(-1323940314)
            val currentCompositeKeyHash3 = androidx.compose.animation.c_2.d(`$composer`, 0)
            val localStack3: J = `$composer`.r()
            val factory3 = androidx.compose.ui.j.p.a()
            val materializer3 = N.a(closeButtonOffset)
            if (`$composer`.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }

            `$composer`.m()
            if (`$composer`.b()) {
                `$composer`.a(factory3)
            } else {
                `$composer`.n()
            }

            bY.a(`$composer`, closeButtonMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(`$composer`, localStack3, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash3 = androidx.compose.ui.j.p.e()
            if (`$composer`.b() || `$composer`.q() != currentCompositeKeyHash3) {
                val keyHash3: Any = currentCompositeKeyHash3
                `$composer`.a(keyHash3)
                `$composer`.a(keyHash3, setCompositeKeyHash3)
            }

            materializer3.invoke(bp.a(`$composer`), `$composer`, 0)
            `$composer`.a(2058660585)
            val closeButtonModifier = G.a

            // 14 and (changedFlags shr 3) moves bit positions 4 to 6 of changedFlags down to
            // positions 1 to 3 and drops every other bit. For example, 0x30 shr 3 = 6 and 6 and 14
            // = 6, while 0x80 shr 3 = 16 and 16 and 14 = 0.
            CloseButton(onConfirm, `$composer`, 14 and (changedFlags shr 3))

            // These eight calls pair in reverse order with the openings of the close-button box
            // (first four) and the header box (next four). Each g, o, g, g run mirrors a(key),
            // a(-1323940314), m(), a(2058660585). As a result, the instruction column opens inside
            // the panel, after the header box rather than within it.
            `$composer`.g()
            `$composer`.o()
            `$composer`.g()
            `$composer`.g()

            `$composer`.g()
            `$composer`.o()
            `$composer`.g()
            `$composer`.g()

            // Instructions column
            val contentPadding = ba.a(
                bv.a(androidx.compose.ui.r.b, 0.0f, 1),
                androidx.compose.ui.p.f_2.c(24.0f)
            )
            // The instruction column reuses the panel's first key -483455358 and its b_2.k()
            // alignment. Its children are spaced with f_2.a(16), and it passes 54 to P.a where the
            // panel passes 48.
            val textAlignment = androidx.compose.ui.b_2.k()
            val textSpacing = androidx.compose.foundation.b.f_2.a(androidx.compose.ui.p.f_2.c(16.0f))
            `$composer`.a(-483455358)
            val textMeasurePolicy: ag = P.a(textSpacing, textAlignment, `$composer`, 54)
            `$composer`.a(-1323940314)
            val currentCompositeKeyHash4 = androidx.compose.animation.c_2.d(`$composer`, 0)
            val localStack4: J = `$composer`.r()
            val factory4 = androidx.compose.ui.j.p.a()
            val materializer4 = N.a(contentPadding)
            if (`$composer`.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }

            `$composer`.m()
            if (`$composer`.b()) {
                `$composer`.a(factory4)
            } else {
                `$composer`.n()
            }

            bY.a(`$composer`, textMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(`$composer`, localStack4, androidx.compose.ui.j.p.c())
            val setCompositeKeyHash4 = androidx.compose.ui.j.p.e()
            if (`$composer`.b() || `$composer`.q() != currentCompositeKeyHash4) {
                val keyHash4: Any = currentCompositeKeyHash4
                `$composer`.a(keyHash4)
                `$composer`.a(keyHash4, setCompositeKeyHash4)
            }

            materializer4.invoke(bp.a(`$composer`), `$composer`, 0)
            `$composer`.a(2058660585)
            val textColumnElement = R.a

            // The title and body texts both take textPrimary for their color, so they differ only
            // in their string and in the typography entry, title or body.
            val titleStyle: aQ = AppTheme.typography(`$composer`, 6).title
            val titleColor = AppTheme.colors(`$composer`, 6).textPrimary
            val titleAlign = androidx.compose.ui.text.e.p.d()

            // Each text's alignment is wrapped by text.e.p.c before it is passed, and both texts
            // pass the same trailing 6, 0 and 65018.
            dL.a(
                "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435 iPhone \u0438\u043b\u0438 iPad \u043f\u043e \u043a\u0430\u0431\u0435\u043b\u044e",
                null,
                titleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(titleAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                `$composer`,
                6,
                0,
                65018
            )
            val instructionStyle: aQ = AppTheme.typography(`$composer`, 6).body
            val instructionColor = AppTheme.colors(`$composer`, 6).textPrimary
            val instructionAlign = androidx.compose.ui.text.e.p.d()

            dL.a(
                "\u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u043f\u043e \u043b\u043e\u0433\u0438\u043d\u0443 \u0438 \u043f\u0430\u0440\u043e\u043b\u044e \u043e\u0442 Apple ID, \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 iPhone \u0438\u043b\u0438 iPad \u00ab\u0414\u043e\u0432\u0435\u0440\u044f\u0442\u044c\u00bb\u00A0\u0438\u00A0\u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u043f\u043e\u044f\u0432\u0438\u0432\u0448\u0438\u0439\u0441\u044f \u043a\u043e\u0434 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438 \u0432 T\u2011Mazing \u043d\u0430 \u043a\u043e\u043c\u043f\u044c\u044e\u0442\u0435\u0440\u0435",
                null,
                instructionColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.e.p.c(instructionAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                instructionStyle,
                `$composer`,
                6,
                0,
                65018
            )

            // This call, with bv.b(r.b, 16) as its modifier, sits between the body text and
            // AppButton in the column's child order, in addition to the column's own 16 spacing.
            androidx.compose.foundation.b.a.a(
                bv.b(androidx.compose.ui.r.b, androidx.compose.ui.p.f_2.c(16.0f)),
                `$composer`,
                6
            )

            // 0xC06 or (0x70 and changedFlags) keeps bit positions 4 to 6 of changedFlags in place
            // and adds the fixed bits of 0xC06. For example, changedFlags 0x20 gives 0xC06 or 0x20
            // = 0xC26 (3110). Both this button and CloseButton are given onConfirm, so both end in
            // the same callback.
            AppButton(
                "\u041f\u043e\u043d\u044f\u0442\u043d\u043e",
                onConfirm,
                null,
                true,
                false,
                `$composer`,
                0xC06 or (0x70 and changedFlags),
                20
            )

            // The first four calls pair with the instruction column's openings and the last four
            // with the panel's, each run in the reverse order of its opening calls.
            `$composer`.g()
            `$composer`.o()
            `$composer`.g()
            `$composer`.g()

            `$composer`.g()
            `$composer`.o()
            `$composer`.g()
            `$composer`.g()

            if (androidx.compose.runtime.w.a()) {
            }
        }
    }
}
