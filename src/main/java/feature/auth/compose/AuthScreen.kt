package feature.auth.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.auth.presentation.UiState
import feature.auth.presentation.ui.AuthContent

@Composable
fun AuthScreen(
    state: UiState,
    onInput: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onEvent: (String) -> Unit,
    modifier: Modifier = Modifier,
    onForgotPassword: () -> Unit = {},
    onRegister: () -> Unit = {},
) {
    // onInput feeds the login field and onValueChange the password field; onForgotPassword and
    // onRegister are the two fields' end icons; every other callback passes through unchanged.
    AuthContent(
        uiState = state,
        onEmailChange = onInput,
        onPasswordChange = onValueChange,
        onLoginClick = onSubmit,
        onFailureAction = onEvent,
        modifier = modifier,
        onEmailEndIconClick = onForgotPassword,
        onPasswordEndIconClick = onRegister,
    )
}
