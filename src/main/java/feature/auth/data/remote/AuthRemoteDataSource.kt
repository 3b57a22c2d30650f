package feature.auth.data.remote

import core.network.auth.AuthState
import core.network.auth.RequestHandler
import core.network.plistBody
import okhttp3.Request

/**
 * Signs in with one plist POST; the two-factor code, when there is one, is sent appended to the
 * password.
 */
class AuthRemoteDataSource(private val handler: RequestHandler) : AuthService {
    override suspend fun signIn(email: String, password: String, mfa: String): AuthState =
        handler.handle(
            Request.Builder()
                .url("https://idmsa.apple.com/authenticate")
                .post(plistBody("appleId" to email, "password" to password + mfa))
                .build()
        )
}
