/*
 * Draws a fixed-height strip with a Russian message telling Windows users to install iTunes from
 * the Microsoft Store. Its button passes a fixed store address to the caller instead of opening
 * it, so the caller decides how the address is used.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
internal fun ITunesInstallBanner(
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the message to the start and the button to the end. Centred vertical
    // alignment keeps both in the middle of the 72 dp strip.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .height(72.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Чтобы программа T-Mazing работала на Windows, " +
                "скачайте iTunes в Microsoft Store",
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.buttonsText,
        )

        // Every press passes LINK, never any other value. The button's background matches the
        // strip's surface colour, so only its shape and label set it apart.
        Button(
            onClick = { onClick(LINK) },
            shape = AppTheme.shapes.large,
            colors = androidx.compose.material.ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onBackground,
            ),
        ) {
            Text(
                text = "Скачать",
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label,
            )
        }
    }
}

private const val LINK = "https://apps.microsoft.com/detail/9PB2MZ1ZMB1S"
