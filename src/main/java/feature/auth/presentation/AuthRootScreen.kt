/*
 * Wires the sign-in view model to the screen. State feeds the form, entry is reported once, and
 * each navigation event moves the navigator. The code screen is pushed over sign-in, while the
 * devices screen replaces the whole stack.
 */
package feature.auth.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import common.effect.SingleTimeEffect
import common.effect.collectOnce
import feature.auth.compose.AuthScreen
import navigation.DeviceScreen
import navigation.MfaScreen
import org.koin.compose.koinInject

/** The sign-in screen: the form goes to the view model; its events open the code or the apps screen. */
@Composable
fun AuthRootScreen() {
    val viewModel = koinInject<AuthViewModel>()
    // collectAsState recomposes the screen whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    SingleTimeEffect { viewModel.dispatch(ScreenEntered) }
    // NavigateToMfa pushes the code screen with the typed email and password, so back returns
    // here; NavigateToDevices replaces the stack, so back cannot return to sign-in.
    collectOnce(viewModel.events) { target ->
        when (target) {
            is NavigateToMfa -> navigator.push(MfaScreen(MfaScreen.Params(target.email, target.password)))
            is NavigateToDevices -> navigator.replaceAll(
                DeviceScreen(DeviceScreen.Params(target.email, target.firstName, target.lastName, target.passwordToken, target.directoryServiceId))
            )
        }
    }
    // Each handler is remembered with the view model as key, so recompositions pass the same
    // callback instances and they are rebuilt only when the view model changes.
    AuthScreen(
        state = state,
        onEmailChange = remember(viewModel) { EmailInputHandler(viewModel) },
        onPasswordChange = remember(viewModel) { { value: String -> viewModel.dispatch(PasswordChange(value)) } },
        onSubmit = remember(viewModel) { SubmitClickHandler(viewModel) },
        onErrorShown = remember(viewModel) { ErrorShownHandler(viewModel) },
        onEmailEndIconClick = remember(viewModel) { ClearEmailClickHandler(viewModel) },
        onPasswordEndIconClick = remember(viewModel) { ClearPasswordClickHandler(viewModel) },
    )
}
