/*
 * Draws the two-factor code step from an MfaUiState. A full-screen background holds a close button
 * in the corner and a centered card. The card shows a title, a hint, the code input, an optional
 * error message and a spinner while loading. Edits go out through onChange and the close button
 * through onNavigateUp; the screen keeps no state of its own.
 */
package feature.mfa.code

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import components.AppErrorMessage
import components.CloseButton
import components.MfaInput
import feature.mfa.state.MfaUiState

/** The two-factor step: a 6-digit code field, its error and the way back to sign-in. */
@Composable
fun CodeScreen(state: MfaUiState, onChange: (String) -> Unit, onNavigateUp: () -> Unit, modifier: Modifier = Modifier) {
    // The outer Box fills the screen so the card can be centered with align, while the close
    // button stays at the top start.
    Box(modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Box(Modifier.padding(24.dp)) { CloseButton(onNavigateUp) }
        // The modifiers run background, then padding, then width, so 496dp is the content width
        // inside 24dp of padding on each side: 496 + 48 = 544dp of rounded surface.
        Column(
            Modifier.align(Alignment.Center).background(AppTheme.colors.surface, RoundedCornerShape(24.dp)).padding(24.dp).width(496.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Введите код подтверждения", color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.title)
            Text("Код пришел на ваше устройство Apple", color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.body)
            // The stored code is passed only as initial text, and isError follows state.error.
            MfaInput(initialText = state.code, onValid = onChange, label = "Код", isError = state.error, maxLength = 6)
            // onShown does nothing here, so showing the message sends nothing back.
            state.customerMessage?.let { AppErrorMessage(message = it, onShown = {}) }
            // The spinner is composed last, below the other children, and only while state.loading
            // is true.
            if (state.loading) CircularProgressIndicator(Modifier.size(24.dp))
        }
    }
}
