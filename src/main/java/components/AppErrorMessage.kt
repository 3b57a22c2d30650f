/*
 * Shows a message in the theme's error color and style, and passes it to onShown when the
 * composable enters the composition.
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.AppTheme

@Composable
fun AppErrorMessage(
    message: String,
    onShown: (String) -> Unit,
    modifier: Modifier = Modifier.semantics {
        contentDescription = "\u041e\u0442\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u043e\u0448\u0438\u0431\u043a\u0438"
    },
) {
    // Reports the message once, when the composable first enters the composition
    LaunchedEffect(Unit) {
        // Because the key is Unit, a later change to message is not reported again.
        onShown(message)
    }
    
    Text(
        text = message,
        modifier = modifier,
        color = AppTheme.colors.error,
        style = AppTheme.typography.errorText
    )
}
