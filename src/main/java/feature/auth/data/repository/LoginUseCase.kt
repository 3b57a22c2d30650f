/*
 * Turns the repository's answer to a first sign-in step, sent with an empty mfa value, into a
 * login result. Success becomes a LoginAttempt holding the user's details and token. A failure
 * asking for a code becomes LockedOut, and other failures keep their error name, code and customer
 * message.
 */
package feature.auth.data.repository

import feature.auth.data.model.LockedOut
import feature.auth.data.model.LoginAttempt
import feature.auth.data.model.LoginFailure
import feature.auth.data.model.LoginRequest
import feature.auth.data.model.LoginResult
import feature.auth.data.result.AuthFailure
import feature.auth.data.result.AuthSuccess
import feature.auth.data.result.ErrorCode
import feature.auth.data.AuthRepository

/** The first sign-in step, with no code; the code step goes through the code screen's store. */
class LoginUseCase(private val repository: AuthRepository) {
    /**
     * Only ErrorCode.CODE_REQUIRED maps to LockedOut. A failure with a null error gives a
     * LoginFailure whose name and code are both null.
     */
    suspend fun login(request: LoginRequest): LoginResult =
        when (val result = repository.login(request.email, request.password, mfa = "")) {
            is AuthSuccess -> LoginAttempt(result.email, result.firstName, result.lastName, result.passwordToken, result.dsPersonId)
            is AuthFailure -> if (result.error == ErrorCode.CODE_REQUIRED) LockedOut
                else LoginFailure(result.error?.name, result.error?.code, result.customerMessage)
        }
}
