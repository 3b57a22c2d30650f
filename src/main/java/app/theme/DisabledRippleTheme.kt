/*
 * Supplies a ripple theme that draws nothing: an unspecified color and zero alpha for dragged,
 * focused, hovered and pressed states.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DisabledRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
}
