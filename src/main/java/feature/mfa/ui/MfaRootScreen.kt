/*
 * Shows the MFA code-entry screen. It gets a view model from Koin, built with the login params,
 * and renders CodeScreen from the state it collects. It sends the view model's one-shot navigation
 * effects to the Voyager navigator.
 */
package feature.mfa.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import common.effect.collectOnce
import feature.mfa.code.CodeScreen
import feature.mfa.state.NavigateToDevicesEffect
import feature.mfa.state.NavigateUpEffect
import navigation.DeviceScreen
import navigation.LoginParams
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun MfaRootScreen(loginParams: LoginParams, modifier: Modifier = Modifier) {
    val vm = koinInject<MfaViewModel> { parametersOf(loginParams) }
    val state by vm.states.collectAsState()
    // remember(vm) keeps the same navigate-up reference across recompositions while vm is
    // unchanged.
    CodeScreen(state, vm::onChangeMfa, remember(vm) { vm::onNavigateUp }, modifier)

    val navigator = LocalNavigator.currentOrThrow
    // A navigate-to-devices effect opens the device screen built from its content; navigate-up
    // pops this screen.
    collectOnce(vm.events) { effect ->
        when (effect) {
            is NavigateToDevicesEffect -> navigator.replaceAll(DeviceScreen(effect.content))
            NavigateUpEffect -> navigator.pop()
        }
    }
}
