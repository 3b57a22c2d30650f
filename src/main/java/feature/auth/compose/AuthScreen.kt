package feature.auth.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.auth.presentation.UiState
import feature.auth.presentation.ui.AuthContent

@Composable
fun AuthScreen(
    state: UiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onErrorShown: (String) -> Unit,
    modifier: Modifier = Modifier,
    onEmailEndIconClick: () -> Unit = {},
    onPasswordEndIconClick: () -> Unit = {},
) {
    // onEmailChange feeds the login field and onPasswordChange the password field;
    // onEmailEndIconClick and onPasswordEndIconClick are the two fields' end icons; every other
    // callback passes through unchanged.
    AuthContent(
        uiState = state,
        onEmailChange = onEmailChange,
        onPasswordChange = onPasswordChange,
        onLoginClick = onSubmit,
        onErrorShown = onErrorShown,
        modifier = modifier,
        onEmailEndIconClick = onEmailEndIconClick,
        onPasswordEndIconClick = onPasswordEndIconClick,
    )
}
