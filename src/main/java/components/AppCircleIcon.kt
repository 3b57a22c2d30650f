/*
 * Draws a painter centered in a filled circle. A 40 dp box is clipped to a circle and filled with
 * the given color, and a 24 dp image sits at its center.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppCircleIcon(
    icon: Painter,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.iconBackground,
) {
    // The caller's modifier comes first, so size, clip and background follow it. Clipping before
    // the background keeps the fill inside the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        // The 24 dp image leaves an 8 dp band of color on each side, since (40 - 24) / 2 = 8.
        Image(
            icon,
            contentDescription = "icon",
            modifier = Modifier
                .size(24.dp)
        )
    }
}
