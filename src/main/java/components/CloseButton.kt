/*
 * Draws a 24 dp round close icon that matches the system light or dark theme and calls onClick
 * when tapped.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.awt.Cursor

@Composable
internal fun CloseButton(onClick: () -> Unit) {
    val darkTheme = isSystemInDarkTheme()
    // Keyed on darkTheme, so the path is rebuilt only when the system theme flips; a dark theme
    // picks close_dark.png and a light one close_light.png.
    val resource = remember(darkTheme) {
        if (darkTheme) "drawable/close_dark.png" else "drawable/close_light.png"
    }

    // Clipping the 24 dp box to a 24 dp rounded shape makes it a circle, and because clip comes
    // before clickable the click ripple stays inside that circle.
    Image(
        painter = painterResource(resource),
        contentDescription = "Close dialog",
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(24.dp))
            .clickable { onClick() }
            .pointerHoverIcon(PointerIcon(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)))
    )
}
