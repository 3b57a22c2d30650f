package feature.auth.data.remote

import core.network.auth.PlistResult
import core.network.auth.RequestExecutor
import core.network.plistBody
import okhttp3.Request

/**
 * Signs in with one plist POST; the two-factor code, when there is one, is sent appended to the
 * password.
 */
class AuthRemoteDataSource(private val executor: RequestExecutor) : AuthService {
    /**
     * The code is appended to the password with no separator. On the first step mfa is empty, so
     * the password is sent alone.
     */
    override suspend fun signIn(email: String, password: String, mfa: String): PlistResult =
        executor.handle(
            Request.Builder()
                .url("https://idmsa.apple.com/authenticate")
                .post(plistBody("appleId" to email, "password" to password + mfa))
                .build()
        )
}
