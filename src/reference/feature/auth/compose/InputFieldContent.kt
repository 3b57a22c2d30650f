/*
 * Draws the decoration around a text input. invoke receives the inner field as a composable lambda
 * and lays out a row whose first child is a column and whose optional second child is ClearButton.
 * Four things depend on isFocused(errorState), the current text in text, or both: the focus-only
 * outer modifier, the placeholder's typography and color, and whether the inner field is drawn at
 * all. The constructor values are captured once and read on every invoke, while the inner field
 * lambda and flags change per call. Each composer.a(Int) call has a later composer.g() partner and
 * each composer.m() has a later composer.o(), nested in reverse order.
 */
package feature.auth.compose

import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.br
import androidx.compose.foundation.b.bs
import androidx.compose.foundation.b.bt
import androidx.compose.foundation.b.bv
import androidx.compose.runtime.ax
import androidx.compose.runtime.bT
import androidx.compose.runtime.bY
import androidx.compose.runtime.bp
import androidx.compose.ui.graphics.Shape
import theme.AppTheme

/**
 * Decoration for the text input: a rounded row, bordered while focused, that shows the
 * placeholder (plus the inner field once focused or filled) and, while text is present,
 * a clear button.
 */
internal class InputFieldContent(
    private val backgroundColor: Long,
    private val borderWidth: Float,
    private val errorState: bT,
    private val label: String?,
    private val placeholder: String,
    private val textStyleFlags: Int,
    private val text: ax,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : (
    (androidx.compose.runtime.Composer, Int) -> Unit,
    androidx.compose.runtime.Composer,
    Int
) -> Unit {
    override fun invoke(
        content: (
            androidx.compose.runtime.Composer,
            Int
        ) -> Unit, composer: androidx.compose.runtime.Composer, flags: Int
    ) {
        // changed starts as the caller's flags and may gain one value below.
        var changed = flags

        // A value is added only when flags has none of the 0xe bits set: 4 when
        // composer.c(content) is true and 2 otherwise. For example, flags 0x10 becomes 0x14 or
        // 0x12, while flags 0x6 stays 0x6.
        if ((flags and 0xe == 0)) {
            changed =
                flags or if (composer.c(content)) 4 else 2
        }
        // The layout is built unless the masked flags equal 18 and composer.c() holds. For
        // example, changed 0x12 gives 0x12 and 0x5b = 0x12 = 18, so the else branch is skipped
        // when composer.c() is true, whereas 0x14 masks to 0x10 and always builds.
        if (changed and 0x5b == 18 && composer.c()) {
            composer.l()
        } else {
            // This call is paired with w.b() at the end of the else branch under the same w.a()
            // check, so any new early exit between them must also run that closing call.
            if (androidx.compose.runtime.w.a()) {
                androidx.compose.runtime.w.a(
                    563350923,
                    changed, -1,
                    "feature.auth.presentation.ui.TInput.<anonymous> " +
                            "(TInput.kt:120)"
                )
            }
            composer.a(1817151923)
            // When focused, base modifier r.b is passed to foundation.r.a with a 1.0 size, the
            // theme's primary color and a 12.0 shape. Otherwise r.b is used unchanged, so focus is
            // the only thing that changes this part of the container.
            val focusBorderModifier = if (isFocused(errorState)) {
                androidx.compose.foundation.r.a(
                    androidx.compose.ui.r.b as androidx.compose.ui.Modifier,
                    androidx.compose.ui.p.f_2.c(1.0f),
                    AppTheme.colors(composer, 6).primary(),
                    androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(12.0f)) as Shape
                )
            } else {
                androidx.compose.ui.r.b as androidx.compose.ui.Modifier
            }
            composer.g()

            // ========== Main Input Container ==========
            val containerModifier = ba.a(
                androidx.compose.foundation.r.a(
                    androidx.compose.animation.c_2.a(
                        bv.a(
                            bv.a(focusBorderModifier, 0.0f, 1), androidx.compose.ui.p.f_2.c(56.0f),
                            androidx.compose.ui.p.f_2.c(56.0f)
                        ),
                        androidx.compose.foundation.e.h_2.a(androidx.compose.ui.p.f_2.c(12.0f)) as Shape
                    ),
                    backgroundColor, null, 2
                ),
                androidx.compose.ui.p.f_2.c(16.0f),
                borderWidth
            )

            // Row layout
            composer.a(693286680)
            // The row's measure policy, composite key, locals and factory gathered here feed the
            // setup sequence below, which the column repeats with its own values.
            val rowMeasurePolicy = br.a(
                androidx.compose.foundation.b.f_2.a(),
                androidx.compose.ui.b_2.h(), composer, 0
            )
            composer.a(-1323940314)
            val rowCompositeKey = androidx.compose.animation.c_2.d(composer, 0)
            val rowLocals = composer.r()
            val rowFactory = androidx.compose.ui.j.p.a()
            val rowContent = androidx.compose.ui.h.N.a(containerModifier)
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            // composer.b() decides between handing over rowFactory and calling composer.n(). The
            // same check at the key step forces the key to be written on that path even if it
            // matches.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.n()
            }
            bY.a(composer, rowMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, rowLocals, androidx.compose.ui.j.p.c())
            val setRowCompositeKey = androidx.compose.ui.j.p.e()
            // The key is written when composer.b() is true or the stored composer.q() differs, so
            // an unchanged key on the other path causes no write.
            if (composer.b() || composer.q() != rowCompositeKey) {
                composer.a(rowCompositeKey as Any)
                composer.a(rowCompositeKey as Any, setRowCompositeKey)
            }
            rowContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)
            // rowScope is used twice, to build columnModifier and to place the clear button with
            // b_2.i(), so both row children depend on it.
            val rowScope = bt.a as bs

            // Column layout holding the placeholder and the inner field
            val columnModifier = ba.a(
                bv.a(
                    bs.a(rowScope, androidx.compose.ui.r.b as androidx.compose.ui.Modifier, 1.0f, false, 2, null),
                    androidx.compose.ui.p.f_2.c(56.0f), 0.0f, 2
                ), 0.0f, 0.0f, androidx.compose.ui.p.f_2.c(8.0f), 0.0f, 11
            )
            composer.a(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.b.P.a(
                androidx.compose.foundation.b.f_2.c(),
                androidx.compose.ui.b_2.j(), composer, 0
            )
            composer.a(-1323940314)
            val columnCompositeKey = androidx.compose.animation.c_2.d(composer, 0)
            val columnLocals = composer.r()
            val columnFactory = androidx.compose.ui.j.p.a()
            val columnContent = androidx.compose.ui.h.N.a(columnModifier)
            if (composer.a() !is androidx.compose.runtime.c_2) {
                androidx.compose.animation.c_2.b()
            }
            composer.m()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.n()
            }
            bY.a(composer, columnMeasurePolicy, androidx.compose.ui.j.p.d())
            bY.a(composer, columnLocals, androidx.compose.ui.j.p.c())
            val setColumnCompositeKey = androidx.compose.ui.j.p.e()
            if (composer.b() || composer.q() != columnCompositeKey) {
                composer.a(columnCompositeKey as Any)
                composer.a(columnCompositeKey as Any, setColumnCompositeKey)
            }
            columnContent.invoke(bp.a(composer), composer, 0)
            composer.a(2058660585)

            // With empty text and no focus, only the placeholder is shown, in body typography, and
            // the inner field is not composed at all.
            if (text.getText().isEmpty() && !isFocused(errorState)) {
                composer.a(-1644137366)
                val labelColor: Long
                if (isFocused(errorState)) {
                    composer.a(-1644137198)
                    val focusedColor = AppTheme.colors(composer, 6).primary()
                    composer.g()
                    labelColor = focusedColor
                } else {
                    composer.a(-1644137165)
                    val unfocusedColor = AppTheme.colors(composer, 6).secondary()
                    composer.g()
                    labelColor = unfocusedColor
                }
                // The flags passed are 0xe and (textStyleFlags shr 3). For example, textStyleFlags
                // 0x70 gives 0xe and 0x10 gives 2.
                LabelText(
                    placeholder, labelColor, AppTheme.typography(composer, 6).body(), null,
                    composer, 0xe and (textStyleFlags shr 3), 8
                )
                composer.g()
            } else {
                // Once focused or holding text, the placeholder switches to caption typography
                // above the inner field, colored primary while focused and secondary otherwise.
                composer.a(-1644137743)
                val labelColor: Long
                if (isFocused(errorState)) {
                    composer.a(-1644137575)
                    val focusedColor = AppTheme.colors(composer, 6).primary()
                    composer.g()
                    labelColor = focusedColor
                } else {
                    composer.a(-1644137542)
                    val unfocusedColor = AppTheme.colors(composer, 6).secondary()
                    composer.g()
                    labelColor = unfocusedColor
                }
                LabelText(
                    placeholder, labelColor, AppTheme.typography(composer, 6).caption(), null,
                    composer, 0xe and (textStyleFlags shr 3), 8
                )
                // The inner field receives only the 0xe bits of changed. For example, changed 0x14
                // passes 4 and 0x12 passes 2.
                content(composer, changed and 0xe)
                composer.g()
            }
            // These calls close the column in reverse order of its setup: g for the last
            // composer.a(2058660585), o for composer.m(), then g twice for the two earlier column
            // composer.a calls.
            composer.g()
            composer.o()
            composer.g()
            composer.g()

            composer.a(1817153571)
            // The clear button appears only when label is non-null and text is non-empty. Its
            // flags are 0x380 and (changedFlags shl 6), so changedFlags 0xe gives 0x380 and
            // changedFlags 0x10 gives 0.
            if (label != null) {
                if (text.getText().isNotEmpty()) {
                    val clearModifier = bv.a(
                        androidx.compose.ui.r.b as androidx.compose.ui.Modifier,
                        null as androidx.compose.ui.a?, false, 3
                    )
                    ClearButton(
                        label, rowScope.a(clearModifier, androidx.compose.ui.b_2.i()), onClick,
                        composer, 0x380 and (changedFlags shl 6), 0
                    )
                }
            }
            composer.g()
            // These close the row in reverse order of its setup, after the group around the clear
            // button has been closed.
            composer.g()
            composer.o()
            composer.g()
            composer.g()
            // This is the closing counterpart of the tracing call at the start of the else branch,
            // guarded by the same check.
            if (androidx.compose.runtime.w.a()) {
                androidx.compose.runtime.w.b()
            }
        }
    }
}
