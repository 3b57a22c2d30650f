package common.storage

import java.io.File
import kotlinx.serialization.KSerializer

/** Values kept as JSON files in the cache directory, one file per key. */
interface Cache {
    operator fun <T> set(key: String, serializer: KSerializer<T>, value: T)
    /**
     * The result type is nullable, so callers must handle a key that has no entry.
     */
    operator fun <T> get(key: String, serializer: KSerializer<T>): T?
    fun remove(key: String)
    fun deleteByPrefix(prefix: String)

    /**
     * The root is under the user.home system property, so each OS account gets its own cache
     * directory.
     */
    companion object {
        /** `.ios-app-installer` in the user's home. */
        fun rootPath(): String = File(System.getProperty("user.home"), ".ios-app-installer").path
    }
}
