/*
 * Drives a login screen. Each intent passed to dispatch updates one immutable UiState held in a
 * StateFlow. A successful or locked-out submit also emits a one-shot navigation target through a
 * buffered channel exposed as a flow, so each target reaches one collector.
 */
package feature.auth.presentation

import feature.auth.data.model.LockedOut
import feature.auth.data.model.LoginAttempt
import feature.auth.data.model.LoginFailure
import feature.auth.data.model.LoginRequest
import feature.auth.data.repository.LoginUseCase
import feature.auth.state.effects.AuthTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Submit sets loading first, then reads the credentials from the state when the coroutine runs. On
 * LockedOut, the MFA target takes email and password from the state after login returns, so edits
 * made in the meantime go with it. Navigation is sent before the state update, and send suspends
 * while the buffer is full. A LoginAttempt replaces the whole state with empty fields and no
 * failure. A LoginFailure keeps the typed fields and sets error along with the failure details.
 */
class AuthViewModel( private val scope: CoroutineScope, private val loginUseCase: LoginUseCase, private val tracker: AuthTracker, ) : AuthIntentHandler { private val stateFlow = MutableStateFlow<UiState>(value = UiState()); val state = stateFlow.asStateFlow(); private val eventChannel = Channel<NavigationTarget>(capacity = Channel.BUFFERED); val events = eventChannel.receiveAsFlow(); override fun dispatch(intent: AuthIntent) { when (intent) { is EmailChange -> { stateFlow.update { it.copy(email = intent.value) } } is PasswordChange -> { stateFlow.update { it.copy(password = intent.value) } } is SubmitClick -> { tracker.trackButtonTap(); stateFlow.update { it.copy(loading = true) }; scope.launch { when (val result = loginUseCase.login(request = LoginRequest(email = stateFlow.value.email, password = stateFlow.value.password))) { is LockedOut -> { eventChannel.send(element = NavigateToMfa(email = stateFlow.value.email, password = stateFlow.value.password)); stateFlow.update { it.resetExceptEmail() } } is LoginAttempt -> { eventChannel.send(element = NavigateToDevices(email = result.email, firstName = result.firstName, lastName = result.lastName, passwordToken = result.passwordToken, directoryServiceId = result.directoryServiceId)); stateFlow.update { UiState.create(loading = false, error = false, email = "", password = "", failureType = null, failureTypeCode = null, customerMessage = null, dialog = null) } } is LoginFailure -> { stateFlow.update { it.copy(loading = false, error = true, failureType = result.failureType, failureTypeCode = result.failureTypeCode, customerMessage = result.customerMessage) } } } } } ScreenEntered -> { tracker.trackShown() } is OnErrorShown -> { tracker.trackErrorShown(state = stateFlow.value, message = intent.message) } is ClearEmailClick -> { stateFlow.update { it.clearEmail() } } is ClearPasswordClick -> { stateFlow.update { it.clearPassword() } } } } }
