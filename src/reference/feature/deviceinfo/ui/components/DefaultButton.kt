/*
 * Draws the themed title button with the Composer and two bitmasks passed explicitly. It first
 * folds per-argument change information into dirty, then either takes the composerNext.l() path or
 * calls I.a. That call gets flat zero elevations, the theme shape and colors, and a nested lambda
 * that draws the padded title through dL.a. Both paths end by asking composerNext.k() for a scope
 * and, if one exists, registering a lambda that calls DefaultButton again with the same arguments.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.b.ba
import androidx.compose.foundation.b.bs
import androidx.compose.material.G
import androidx.compose.material.I
import androidx.compose.material.dL
import androidx.compose.runtime.aO
import androidx.compose.runtime.bo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A theme-styled button with a text title. Bit n of defaults marks parameter n as omitted. An
 * omitted modifier becomes Modifier.b, while an omitted title or onClick only counts as unchanged.
 */
fun DefaultButton(
    title: String,
    modifier: Modifier?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Every later call in this function goes through composerNext, the value composer.b returns
    // for this fixed key, never through composer itself.
    val composerNext: Composer = composer.b(1586611298);
    // collect which arguments changed since the previous composition
    var dirty = changed
    // Each argument owns a three-bit slot in dirty. For title, mask 14 covers bits 1 to 3. An
    // omitted title sets 6, and a caller that left those bits empty gets 4 when
    // composerNext.b(title) is true and 2 otherwise. For example, changed = 0 with a differing
    // title yields dirty = 4.
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 14) == 0) {
        dirty = dirty or (if (composerNext.b(title)) 4 else 2)
    }
    // The same pattern repeats three bits higher per argument. The modifier slot uses mask 112
    // with values 16 or 32. The onClick slot uses mask 896 with values 128 or 256, tested through
    // composerNext.c instead of b.
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composerNext.b(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (composerNext.c(onClick)) 256 else 128)
    }
    var modifierValue = modifier
    // The value 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and the result equals 146 only when bits 1,
    // 4 and 7 are set and the rest are clear. For example, dirty = 2 or 16 or 128 = 146 may skip,
    // but a title that set 4 leaves bit 1 clear and forces the body to run.
    if ((dirty and 731) == 146 && composerNext.c()) {
        composerNext.l()
    } else {
        if ((defaults and 2) != 0) {
            // The omitted modifier is replaced only in this emitting branch. After a skipped pass,
            // the restart lambda therefore captures the caller's value, possibly null, rather than
            // Modifier.b.
            modifierValue = Modifier.b
        }
        if (w.a()) {
            val traceInfo = "feature.deviceinfo.ui.components.DefaultButton (DefaultButton.kt:17)"
        }

        val buttonColors = G.a(
            AppTheme.getColors(composerNext, 6).buttonBackground()
            , 0L, 0L, 0L, composerNext, G.b shl 12, 14
        );

        // The last mask gives I.a the onClick slot moved down six bits into 14 and the modifier
        // slot kept at 112. For example, dirty = 256 contributes 14 and 4 = 4.
        I.a(
            onClick,
            modifierValue,
            true,
            null,
            G.a(
                androidx.compose.ui.p.f_2.c(0.0F),
                androidx.compose.ui.p.f_2.c(0.0F),
                androidx.compose.ui.p.f_2.c(0.0F),
                androidx.compose.ui.p.f_2.c(0.0F),
                androidx.compose.ui.p.f_2.c(0.0F),
                composerNext, 0x6DB6 or (G.b shl 15), 0
            ),
            AppTheme.getShapes(composerNext, 6).button() as Shape,
            null,
            buttonColors,
            null,
            androidx.compose.runtime.d.v.a(
                composerNext,
                -567922606,
                true,
                { _: bs, composer2: Composer, changed2: Int ->
                    /* compiled from: DefaultButton.kt */
                    if ((changed2 and 81) == 16 && composer2.c()) {
                        // In the content lambda, 81 keeps bits 0, 4 and 6 of changed2. Only a
                        // result of exactly 16 with a true composer2.c() reaches this call instead
                        // of drawing the text.
                        composer2.l()
                    } else {
                        if (w.a()) {
                            val traceInfo =
                                "feature.deviceinfo.ui.components.DefaultButton.<anonymous> (DefaultButton.kt:35)"
                        };
                        val modifier = ba.a(
                            Modifier.b,
                            androidx.compose.ui.p.f_2.c(12.0F),
                        );
                        val white = AppTheme.getColors(composer2, 6)
                            .buttonContent();
                        val typography = AppTheme.getTypography(composer2, 6)
                            .button();
                        // The lambda captures title and dirty from the enclosing call, so 14 and
                        // dirty carries title's change bits into the text call alongside the
                        // constant 48.
                        val buttonText = dL.a(
                            title,
                            modifier,
                            white,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            typography,
                            composer2,
                            48 or (14 and dirty),
                            0,
                            65528
                        );

                        if (w.a()) {
                        }
                    }
                }
            ) as Function3<bs, Composer, Int, Unit>
            , composerNext, 805306752 or (14 and (dirty shr 6)) or (112 and dirty), 328
        );

        if (w.a()) {
        };
    }
    // When k() returns null, no restart lambda is registered and the function just returns.
    val scope: bo? = composerNext.k()
    if (scope == null) {
        return
    }
    // The lambda repeats the call with the captured arguments and unchanged defaults. The changed
    // mask has bit 0 set and is passed through aO.a first.
    scope.a { restartComposer: Composer, _: Int ->
        DefaultButton(title, modifierValue, onClick, restartComposer, aO.a(changed or 1), defaults)
    }
}
