package feature.auth.data.result

/**
 * A sign-in refusal or transport failure, with its message and error code.
 */
class AuthFailure(
    exception: Exception?,
    override val customerMessage: String?,
    override val error: ErrorCode?,
) : AuthResult
