/*
 * Carries a successful login's user details and password token, with AuthResult's optional
 * customerMessage and error.
 */
package feature.auth.data.result

class AuthSuccess(
    args: Array<String>?,
    val email: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String,
    val dsPersonId: String,
    override val customerMessage: String?,
    override val error: ErrorCode?
) : AuthResult
