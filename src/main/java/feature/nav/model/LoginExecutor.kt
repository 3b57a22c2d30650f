/*
 * Runs the code screen's intents as tasks, turning them into reducer messages and navigation
 * events. A login attempt first clears errors and shows loading, then calls repository.login. On
 * failure it records the error details. On success it navigates with the user details and clears
 * the code. Loading is hidden afterwards in either case.
 */
package feature.nav.model

import core.actor.TaskActor
import feature.auth.data.result.AuthFailure
import feature.auth.data.result.AuthSuccess
import feature.auth.data.AuthRepository
import kotlin.coroutines.CoroutineContext

class LoginExecutor(
    private val repository: AuthRepository,
    context: CoroutineContext
) : TaskActor<State, MfaIntent, MfaMessage, MfaEvent>(context) {

    private suspend fun login(email: String, password: String, mfa: String) {
        // Clears the error left by an earlier attempt, so no stale message shows while loading.
        send(ErrorUpdate(false, null, null, null))
        send(VisibilityEvent(true))
        when (val result =
            repository.login(email = email, password = password, mfa = mfa)
        ) {
            is AuthFailure -> send(
                ErrorUpdate(
                    failureType = result.error?.name,
                    failureTypeCode = result.error?.code,
                    customerMessage = result.customerMessage, error = true
                )
            )

            is AuthSuccess -> {
                // The code is cleared only after the navigation event is sent.
                navigate(MfaSubmitEvent(result.email, result.firstName, result.lastName, result.passwordToken, result.dsPersonId))
                send(CodeUpdate(""))
            }
        }

        // Sits after the when, so both failure and success hide loading.
        send(VisibilityEvent(false))
    }

    /**
     * Only AuthWithMfaIntent reads state, and its mfa code comes from the current state rather
     * than from the intent's mfa field.
     */
    override suspend fun runTask(request: MfaIntent, stateProvider: () -> State) {
        when (request) {
            is AuthWithMfaIntent -> login(
                email = request.email,
                password = request.password,
                mfa = stateProvider().code
            )

            is CodeChangeIntent -> {
                // Typing a new code also clears any error shown.
                sendAll(CodeUpdate(request.value), ErrorUpdate(false, null, null, null))
            }

            is NavigateUpIntent -> {
                send(ErrorUpdate(false, null, null, null))
                send(CodeUpdate(""))
                // Error and code are reset before the dialog is dismissed.
                navigate(DismissDialog)
            }
        }
    }
}
