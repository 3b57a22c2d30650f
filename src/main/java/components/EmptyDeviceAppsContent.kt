/*
 * Shows a placeholder made of a 200 dp icon over a centered headline title and a body subtitle,
 * stacked in a horizontally centered column; the caller's modifier goes only on the column, so its
 * size and position are set from outside.
 */
package components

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

@Composable
internal fun EmptyDeviceAppsContent(
    title: String,
    subtitle: String,
    icon: Painter,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is always 200 dp square, whatever the caller's modifier, because that modifier
        // is applied to the column and not here.
        Image(
            painter = icon,
            contentDescription = "icon",
            modifier = Modifier
                .size(200.dp)
        )
        // The 16 dp vertical padding on the title alone puts the gap both between icon and title
        // and between title and subtitle.
        Text(
            modifier = Modifier
                .padding(vertical = 16.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineLarge,
            color = AppTheme.colors.onSurface
        )
        // The subtitle uses textSecondary so it reads as secondary to the onSurface title.
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.textSecondary
        )
    }
}
