package feature.auth.data

import common.auth.apple.local.AppleIdUserStore
import common.auth.apple.model.AppleIdUserLocal
import feature.auth.data.remote.AuthService
import feature.auth.data.result.AuthResult
import feature.auth.data.result.AuthSuccess
import feature.auth.mapping.AuthResultMapper
import java.net.CookieStore

/**
 * A first step (no code) starts a new session, so the cookies of an earlier one are dropped
 * before it. A success is saved as the signed-in user; the cookies it set are kept by the store.
 */
class AuthRepositoryImpl(
    private val service: AuthService,
    private val userStore: AppleIdUserStore,
    private val cookieStore: CookieStore,
    private val mapper: AuthResultMapper,
) : AuthRepository {
    override suspend fun login(email: String, password: String, mfa: String): AuthResult {
        // Only the first step clears cookies. The code step keeps them, so it runs in the session
        // the first step opened.
        if (mfa.isEmpty()) cookieStore.removeAll()
        val result = mapper.map(service.signIn(email, password, mfa))
        // Only a success is saved; a failure leaves the stored user as it was.
        if (result is AuthSuccess) {
            userStore.save(AppleIdUserLocal(result.dsPersonId, result.email, result.firstName, result.lastName, result.passwordToken))
        }
        return result
    }
}
