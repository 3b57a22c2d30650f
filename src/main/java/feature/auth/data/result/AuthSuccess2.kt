package feature.auth.data.result

/**
 * The args parameter is accepted but never stored or read.
 */
class AuthSuccess2(
    args: Array<String>?,
    val accessToken: String,
    val refreshToken: String,
    val userId : String,
    val email : String,
    val phone : String,
    override val customerMessage: String?,
    override val error: ErrorCode?
) : AuthResult
