/*
 * Exposes the stored Apple ID user as a flow of display models, mapping null to null, and on
 * logout empties every cookie before clearing the user store.
 */
package common.auth.apple

import common.auth.apple.local.AppleIdUserStore
import common.domain.auth.AuthSession
import feature.devices.model.UserInfo
import java.net.CookieStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.toDisplayModel

class CookieSessionRepository(
	private val userStore: AppleIdUserStore,
	private val cookieStore: CookieStore,
) : AuthSession {
	override fun observeUser(): Flow<UserInfo?> =
		userStore.observe().map { user -> user?.toDisplayModel() }

	override suspend fun logout() {
		cookieStore.removeAll()
		userStore.clear()
	}
}
