/*
 * Shows the app title in the theme's primary colour and title style.
 */
package feature.deviceinfo.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
internal fun Header(
    modifier: Modifier = Modifier,
) {
    Text(
        text = "T\u2011Mazing",
        color = AppTheme.colors.primary,
        modifier = modifier,
        style = AppTheme.typography.titles,
    )
}
