/*
 * Shows an image, a title and a description stacked in a column centered horizontally. Both texts
 * are center-aligned and take their colors and typography from AppTheme. The caller's modifier
 * applies only to the column, so any sizing or padding it adds wraps all three children.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A centered column showing the image, then the title, then the description.
 */
@Composable
fun DeviceBody(title: String, desc: String, image: Painter, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is forced to 308 dp in both width and height whatever the painter's own size,
        // and "icon" is its content description.
        Image(image, "icon", Modifier.size(308.dp))
        Text(
            title,
            Modifier.padding(vertical = 16.dp),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(desc, color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center, style = AppTheme.typography.body)
    }
}
