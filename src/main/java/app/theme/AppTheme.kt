/*
 * Picks a light or dark color set from a Boolean state and exposes it to composable content
 * through composition locals, together with shapes, typography and ripple settings. By default the
 * state follows the system dark-theme setting: it starts from isSystemInDarkTheme and is then
 * updated by a launched coroutine. The file-level suppression lets the code use ripple APIs
 * deprecated at error level, such as LocalRippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.AppShapes

/** Colors, typography and shapes that [AppTheme] provides. */
internal val LocalColors = staticCompositionLocalOf(ColorsFactory)
/**
 * Static locals: with no provider above them, reads fall back to the factory objects, so code
 * outside AppTheme gets DefaultColors and a freshly built AppShapes.
 */
internal val LocalShapes = staticCompositionLocalOf(ShapesFactory)

/**
 * Light set, used when darkTheme is false and also returned by ColorsFactory as the fallback for
 * LocalColors.
 */
internal val DefaultColors = AppColors(   // белая тема
    primary = Color(0xff, 0xdd, 0x2d),
    accent = Color(0x12, 0x6d, 0xf7),

    textPrimary = Color(0x33, 0x33, 0x33),

    textDisable = Color(0x75, 0x75, 0x75),

    textRed = Color(0x42, 0x8b, 0xf9).copy(alpha = 0.16f),

    white = Color(0xff, 0xff, 0xff),

    backgroundPrimary = Color(0xf2, 0xf4, 0xf8),

    backgroundSecondary = Color(0xe6, 0xea, 0xf0),

    backgroundDisable = Color(0xf0, 0xdb, 0xdd),

    backgroundChoise = Color(0xf6, 0xf7, 0xf8),


    backgroundInput = Color(0xff, 0xfa, 0xe1),

    success = Color(0x00, 0xa1, 0x27),
    failure = Color(0xe3, 0x33, 0x33),

    lightBlue = Color(0xe1, 0xec, 0xfe),

    strokeGray = Color(0xe6, 0xea, 0xf1),

    darkGray = Color(0x33, 0x33, 0x33),

    buttonPrimary = Color(0x12, 0x6d, 0xf7),

    inputStroke = Color(0xe3, 0xe7, 0xef),

    bottom = Color(0xff, 0xcd, 0x33),

    isDark = false
)

/**
 * Dark set, used when darkTheme is true; primary, bottom and darkGray match DefaultColors, while
 * the text, background and stroke colors differ.
 */
private val InvertedColors = AppColors(
    primary = Color(0xff, 0xdd, 0x2d),
    accent = Color(0x42, 0x8b, 0xf9),

    textPrimary = Color(0xf8, 0xf9, 0xf9), // #F8F9F9 - white

    textDisable = Color(0x92, 0x99, 0xa2),

    textRed = Color(0x26, 0x3b, 0x5c),

    backgroundPrimary = Color(0x47, 0x47, 0x47),

    backgroundSecondary = Color(0x59, 0x59, 0x59),

    backgroundDisable = Color(0x59, 0x1e, 0x20),

    backgroundChoise = Color(0x33, 0x33, 0x33),

    backgroundInput = Color(0x61, 0x4f, 0x23),

    success = Color(0x00, 0xb9, 0x2d),
    failure = Color(0xf5, 0x22, 0x22),

    white = Color(0x20, 0x20, 0x20),

    lightBlue = Color(0x26, 0x3b, 0x5c),

    strokeGray = Color(0x5f, 0x5f, 0x5f),

    darkGray = Color(0x33, 0x33, 0x33),

    buttonPrimary = Color(0x42, 0x8b, 0xf9),

    inputStroke = Color(0x3f, 0x3f, 0x3f),

    bottom = Color(0xff, 0xcd, 0x33),

    isDark = true
)

/**
 * System dark theme setting as [State], starting from [isSystemInDarkTheme].
 */
@Stable
@Composable
private fun collectSystemThemeAsState(): State<Boolean> {
    // The scope is tied to this call's place in the composition and is cancelled when it leaves,
    // which stops the observer launched below.
    val scope = rememberCoroutineScope()

    // The initial value is read synchronously, so the first frame already uses the current
    // setting. observeSystemTheme receives the produceState scope so it can write later values.
    return produceState(initialValue = isSystemInDarkTheme()) {
        scope.launch { observeSystemTheme(this@produceState) }
    }
}


/**
 * Provides the app colors, shapes and typography to [content].
 * @see AppColors
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTheme(
    darkTheme: State<Boolean> = collectSystemThemeAsState(),
    content: @Composable () -> Unit
) {
    val rippleIndication = rememberRipple()

    // Keyed on darkTheme.value, so flipping the state picks the other set; reading .value here
    // also makes this composable recompose on each change.
    val colors = remember(darkTheme.value) {
        if (darkTheme.value) InvertedColors else DefaultColors
    }

    // Remembered without keys, so the same shapes and typography instances are provided on every
    // recomposition and the static locals do not invalidate their readers.
    val shapes = remember { AppShapes() }

    val typography = remember { Typography() }

    // LocalUseFallbackRippleImplementation set to true keeps the older ripple path, which reads
    // LocalRippleTheme, in effect for rememberRipple and its consumers.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalIndication provides rippleIndication,
        LocalRippleTheme provides MaterialRippleTheme,
        LocalUseFallbackRippleImplementation provides true
    ) {
        // body1 comes from MaterialTheme, not from the typography provided above, so it depends on
        // any enclosing MaterialTheme or on Material's defaults.
        ProvideTextStyle(value = MaterialTheme.typography.body1, content = content)
    }
}

private val colorInit = Color(0xff_4d_00_e9)
