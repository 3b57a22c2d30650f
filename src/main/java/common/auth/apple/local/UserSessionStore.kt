package common.auth.apple.local

import common.auth.apple.model.AppleIdUserLocal
import common.storage.Cache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.serialization.builtins.nullable

private const val USER_INFO_KEY = "com.tinkoff.tmazing.appleIdUser"

class UserSessionStore(
	private val storage: Cache,
) : AppleIdUserStore {
	/**
	 * Replay of one lets a new collector get the latest user at once; before any save or clear, it
	 * gets the stored one.
	 */
	private val updates = MutableSharedFlow<AppleIdUserLocal?>(1)

	override fun observe(): Flow<AppleIdUserLocal?> = updates.onSubscription { if (updates.replayCache.isEmpty()) emit(load()) }

	override suspend fun save(value: AppleIdUserLocal?) {
		storage.set(USER_INFO_KEY, AppleIdUserLocal.serializer().nullable, value)
		// Emits what storage returns after the write, not the passed value, so observers see the
		// stored form.
		updates.tryEmit(load())
	}

	override suspend fun load(): AppleIdUserLocal? = storage.get(
		USER_INFO_KEY,
		AppleIdUserLocal.serializer().nullable
	)

	override suspend fun clear() {
		storage.remove(USER_INFO_KEY)
		// tryEmit never suspends here because the flow replays one value and drops nothing.
		updates.tryEmit(null)
	}
}
