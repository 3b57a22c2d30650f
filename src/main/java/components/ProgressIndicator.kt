/*
 * Wraps the indeterminate circular progress indicator with a thin rounded stroke, the theme's
 * primary colour by default, and a fixed content description for accessibility.
 */
package components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
@Suppress("MagicNumber")
fun AppProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
) {
    // The semantics are added to the caller's modifier, so its own settings are kept.
    CircularProgressIndicator(
        modifier = modifier.semantics { contentDescription = "Progress indicator" },
        color = color,
        strokeWidth = 2.dp,
        strokeCap = StrokeCap.Round,
    )
}
