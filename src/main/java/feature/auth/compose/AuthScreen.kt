package feature.auth.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.auth.presentation.UiState

@Composable
fun AuthScreen(
    state: UiState,
    onInput: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onEvent: (Any) -> Unit,
    modifier: Modifier = Modifier,
    onForgotPassword: () -> Unit = {},
    onRegister: () -> Unit = {},
) {
    // onInput feeds the login field and onValueChange the password field; every other callback
    // passes through unchanged.
    AuthContent(
        state = state,
        onLoginChange = onInput,
        onPasswordChange = onValueChange,
        onSubmit = onSubmit,
        onEvent = onEvent,
        modifier = modifier,
        onForgotPassword = onForgotPassword,
        onRegister = onRegister,
    )
}
