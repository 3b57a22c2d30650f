package common.domain.auth

import feature.devices.model.UserInfo
import kotlinx.coroutines.flow.Flow

/** The signed-in Apple ID user, and logout. */
interface AuthSession {
    /**
     * Nullable, so collectors must handle the case where no user is signed in.
     */
    fun observeUser(): Flow<UserInfo?>
    suspend fun logout()
}
