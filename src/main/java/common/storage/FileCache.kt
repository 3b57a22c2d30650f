/*
 * Stores and reads JSON-encoded values as one file per key inside the cache directory. Each public
 * method is synchronized on the instance, so reads, writes and deletes made through one FileCache
 * run one at a time. Encoding, decoding and I/O failures in set, get and deleteByPrefix are
 * reported to Sentry and printed instead of thrown. In those cases get returns null, as it does
 * when no file exists for the key.
 */
package common.storage

import io.sentry.kotlin.multiplatform.Sentry
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class FileCache(private val json: Json) : Cache {

    /**
     * Resolved on first access, and resolving it also creates the directory if needed.
     */
    private val cacheDir by lazy(CacheDirFactory)

    @Synchronized
    override fun <T> set(key: String, serializer: KSerializer<T>, value: T) {
        try {
            File(cacheDir, key).writeText(json.encodeToString(serializer, value))
        } catch (e: Exception) {
            Sentry.captureException(e)
            e.printStackTrace()
        }
    }

    @Synchronized
    override fun <T> get(key: String, serializer: KSerializer<T>): T? {
        try {
            val file = File(cacheDir, key)
            var result: T? = null
            if (file.exists()) { // Check file exists
                result = json.decodeFromString(serializer, file.readText())
            }
            return result
        } catch (e: Exception) {
            Sentry.captureException(e)
            e.printStackTrace()
            return null
        }
    }

    @Synchronized
    override fun remove(key: String) {
        File(cacheDir, key).delete()
    }

    @Synchronized
    override fun deleteByPrefix(prefix: String) {
        try {
            // listFiles returns null if the directory cannot be listed, and then nothing is
            // deleted.
            val list = cacheDir.listFiles { dir, name -> matchesPrefix(prefix, dir, name) }
            list?.forEach { file ->
                file.delete()
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
            e.printStackTrace()
        }
    }

    private fun matchesPrefix(prefix: String, dir: File, name: String): Boolean {
        return name.startsWith(prefix)
    }
}
