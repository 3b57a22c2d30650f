package common.auth.apple.local

import common.auth.apple.model.AppleIdUserLocal
import kotlinx.coroutines.flow.Flow

/** Keeps the signed-in Apple ID user between runs. */
interface AppleIdUserStore {
    /**
     * Nullable both ways: observe and load can yield no user, and save accepts null.
     */
    fun observe(): Flow<AppleIdUserLocal?>
    suspend fun save(value: AppleIdUserLocal?)
    suspend fun load(): AppleIdUserLocal?
    suspend fun clear()
}
