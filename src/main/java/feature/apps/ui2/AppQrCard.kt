/*
 * Renders an app card with an icon, a title, a formatted version and a fixed label on the left,
 * and a button on the right. The url parameter is never shown on screen: it only reaches the
 * caller through onUrlClick when the button is tapped. The onShown callback fires from a launched
 * effect on entering composition. QrButton is a thin wrapper that gives AppButton a fixed label.
 */
package feature.apps.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.system.VersionFormatter
import app.theme.AppTheme
import components.AppButton
import common.resource.ImageResource
import common.resource.rememberResourcePainter

/**
 * The caller's modifier is applied only to the outer column, which is always widened to full
 * width. Inner rows build their own modifiers.
 */
@Composable
fun AppQrCard(
    icon: ImageResource,
    title: String,
    version: String,
    url: String,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onShown: () -> Unit = {}
) {
    // Runs the callback once per callback instance when the card enters composition
    LaunchedEffect(onShown) {
        // A caller that passes a new lambda on each recomposition restarts this effect, so onShown
        // runs again every time.
        onShown()
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween keeps the icon and text group at the start edge and pushes the button to
        // the end edge, whatever the title's length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                // Padding is applied before size, so the slot is 72dp wide: a 64dp image plus an
                // 8dp gap before the text. The clip comes after size, so the theme shape clips the
                // 64dp image, not the padded area.
                Image(
                    painter = icon.rememberResourcePainter(),
                    contentDescription = "App icon",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(64.dp)
                        .clip(AppTheme.shapes.appIcon)
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = title,
                        modifier = Modifier,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.itemTitle
                    )
                    // The version goes through the formatter rather than being shown raw.
                    Text(
                        text = VersionFormatter.formatVersion(version),
                        modifier = Modifier,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.itemSubtitle
                    )
                    // This label is a constant, so it reads the same for every app and does not
                    // depend on the version argument. Unlike the two lines above it, no ellipsis
                    // is set, so text past one line is cut off without one.
                    Text(
                        text = "A\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f",
                        modifier = Modifier,
                        color = AppTheme.colors.textAccent,
                        maxLines = 1,
                        style = AppTheme.typography.itemSubtitle
                    )
                }
            }
            // The lambda captures this card's url. Putting the title in the content description
            // lets screen readers tell one card's button from another's.
            QrButton(onClick = { onUrlClick(url) }, modifier = Modifier.semantics { contentDescription = "App QR for $title" })
        }
    }
}

/** Opens the card's QR code. */
@Composable
fun QrButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The label is fixed. Callers change only the click handler and the modifier.
    AppButton(text = "QR-код", onClick = onClick, modifier = modifier)
}
