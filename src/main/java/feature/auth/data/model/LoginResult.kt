package feature.auth.data.model

class LoginRequest(val email: String, val password: String)

sealed interface LoginResult

/** The account has two-factor sign-in: the code screen comes next. */
data object LockedOut : LoginResult

class LoginAttempt(
    val email: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String,
    val directoryServiceId: String,
) : LoginResult

/**
 * failureType holds the ErrorCode name and failureTypeCode its code. Both are null when the result
 * had no ErrorCode.
 */
class LoginFailure(val failureType: String?, val failureTypeCode: String?, val customerMessage: String?) : LoginResult
