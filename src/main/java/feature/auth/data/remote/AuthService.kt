package feature.auth.data.remote

import core.network.auth.PlistResult

/**
 * A single suspending sign-in call that returns the raw plist result.
 */
interface AuthService {
    suspend fun signIn(email: String, password: String, mfa: String): PlistResult
}
