package feature.auth.data

import feature.auth.data.result.AuthResult

/**
 * Both sign-in steps share this call; mfa tells them apart.
 */
interface AuthRepository {
    /** One sign-in call; [mfa] is empty for the first step and the typed code for the second. */
    suspend fun login(email: String, password: String, mfa: String): AuthResult
}
