/*
 * Renders a flat Compose Material button whose shape, background, text color and text style all
 * come from AppTheme. The caller's modifier and click handler go straight to the button, and the
 * title is drawn as padded text inside it.
 */
package feature.deviceinfo.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A theme-styled button with a text title.
 */
@Composable
fun DefaultButton(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // All five elevation values are zero, so the button has no elevation in any of the states the
    // elevation call distinguishes.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
    ) {
        Text(title, Modifier.padding(12.dp), color = AppTheme.colors.buttonContent, style = AppTheme.typography.button)
    }
}
