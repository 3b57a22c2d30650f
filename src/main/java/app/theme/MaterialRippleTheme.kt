/*
 * Supplies a ripple theme that follows Material's defaults, with color and alpha both derived from
 * the current content color and the app's light or dark setting.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object MaterialRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        // Light theme is the inverse of AppTheme.colors.isDark, read during composition.
        return RippleTheme.defaultRippleColor(
            contentColor = LocalContentColor.current,
            lightTheme = !AppTheme.colors.isDark
        )
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleTheme.defaultRippleAlpha(
            contentColor = LocalContentColor.current,
            lightTheme = !AppTheme.colors.isDark
        )
    }
}
