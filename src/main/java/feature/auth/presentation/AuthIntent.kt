package feature.auth.presentation

/**
 * A fun interface, so a lambda can be passed wherever a handler is needed.
 */
fun interface AuthIntentHandler {
    fun dispatch(intent: AuthIntent)
}

sealed interface AuthIntent

data class EmailChange(val value: String) : AuthIntent

data class PasswordChange(val value: String) : AuthIntent

data object SubmitClick : AuthIntent

data object ScreenEntered : AuthIntent

data class OnErrorShown(val message: String) : AuthIntent

/** The email field's clear icon. */
data object ClearEmailClick : AuthIntent

/** The password field's clear icon. */
data object ClearPasswordClick : AuthIntent

/** Where the sign-in screen goes next; each event is read once. */
sealed interface NavigationTarget

/**
 * Carries the password because the code step signs in again with the password and the code
 * together.
 */
data class NavigateToMfa(val email: String, val password: String) : NavigationTarget

data class NavigateToDevices(
    val email: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String,
    val directoryServiceId: String,
) : NavigationTarget
