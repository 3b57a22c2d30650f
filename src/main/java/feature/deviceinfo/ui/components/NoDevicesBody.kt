/*
 * Shows the empty state when no device is connected: a phone illustration chosen by theme, a title
 * and subtitle, then a button that calls onClick. The content is centred horizontally in a column
 * that takes the caller's modifier, so the caller controls size and padding.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import components.EmptyDeviceAppsContent

@Composable
fun NoDevicesBody(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        // Keyed on the theme, so the drawable path is recomputed only when the system switches
        // between dark and light.
        val devicePicture =
            remember(isDarkTheme) {
                if (isDarkTheme) "drawable/phone_connect_dark.png" else "drawable/phone_connect.png"
            }
        EmptyDeviceAppsContent(
            title = "Подключите iPhone или iPad",
            subtitle = "Чтобы восстановить на них приложения Примерсофта",
            icon = painterResource(devicePicture),
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The contentDescription gives the button a fixed semantics label that accessibility
        // services and semantics-based lookups can match.
        DefaultButton(
            title = "Как подключить",
            onClick = onClick,
            modifier = Modifier.semantics { contentDescription = "Show description when no devices" },
        )
    }
}
