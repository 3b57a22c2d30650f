/*
 * Converts the raw plist answer of the sign-in call into the AuthResult that AuthRepositoryImpl
 * returns and, on success, saves.
 */
package feature.auth.mapping

import core.network.auth.PlistResult
import core.network.auth.Failure
import core.network.auth.Success
import feature.auth.data.result.AuthFailure
import feature.auth.data.result.AuthResult
import feature.auth.data.result.AuthSuccess
import feature.auth.data.result.ErrorCode
import feature.auth.data.result.ErrorCodeLookup

/**
 * An answer with a failureType is a refusal, whatever its HTTP status; any other answer carries
 * the account. A transport failure has no failureType and counts as an unknown error.
 */
object AuthResultMapper {
    /**
     * For a transport Failure, the exception's message becomes the customer message; a null
     * message leaves it null.
     */
    fun map(result: PlistResult): AuthResult = when (result) {
        is Failure -> AuthFailure(result.exception, result.exception.message, ErrorCode.UNKNOWN_ERROR)
        is Success -> {
            val plist = result.plist
            // The cast to String? turns a missing key into null, but a value of another type
            // throws ClassCastException.
            val failureType = plist["failureType"] as String?
            if (failureType != null) {
                // The failureType is looked up among ErrorCode's codes, where "-5000" is
                // INVALID_CREDENTIALS.
                AuthFailure(null, plist["customerMessage"] as String?, ErrorCodeLookup.findByCode(failureType))
            } else {
                // These are non-null casts, so a missing accountInfo, address or required string
                // throws here instead of becoming an AuthFailure.
                val account = plist["accountInfo"] as Map<*, *>
                val address = account["address"] as Map<*, *>
                // For a success, args and error stay null, and customerMessage is kept when the
                // answer has one.
                AuthSuccess(
                    args = null,
                    email = account["appleId"] as String,
                    firstName = address["firstName"] as String,
                    lastName = address["lastName"] as String,
                    passwordToken = plist["passwordToken"] as String,
                    dsPersonId = plist["dsPersonId"] as String,
                    customerMessage = plist["customerMessage"] as String?,
                    error = null,
                )
            }
        }
    }
}
