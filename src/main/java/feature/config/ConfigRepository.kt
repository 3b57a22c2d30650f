/*
 * Supplies the app config and keeps one loaded value in memory per repository. On a miss it takes
 * a mutex and reads the disk cache, and it fetches from the source when that entry is absent, of
 * another version or past its four-hour lifetime. Failures other than cancellation are reported to
 * Sentry and give the default config, which is then kept as well.
 */
package feature.config

import common.storage.Cache
import feature.config.exceptions.LoadConfigException
import feature.config.model.RemoteTMazingConfig
import feature.config.model.TMazingConfig
import feature.config.model.toConfig
import io.sentry.kotlin.multiplatform.Sentry
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.prefs.Preferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ConfigRepository(
    private val source: ConfigSource,
    private val context: CoroutineContext,
    private val cache: Cache,
    private val prefs: Preferences
) {
    @Volatile
    private var cachedConfig: TMazingConfig? = null
    private val mutex = Mutex()

    suspend fun loadConfig(): TMazingConfig = withContext(context) {
        // This unlocked fast path works because the field is @Volatile, so a value set by another
        // coroutine is seen here.
        cachedConfig?.let { return@withContext it }

        mutex.withLock {
            // The value is checked again inside the lock, so callers that waited on the mutex
            // reuse the first load instead of fetching again.
            cachedConfig ?: loadConfigSafely().also { cachedConfig = it }
        }
    }

    private suspend fun loadConfigSafely(): TMazingConfig {
        return try {
            loadCachedOrFetch()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of falling back to the
            // default.
            throw e
        } catch (e: Exception) {
            Sentry.captureException(LoadConfigException(e))
            TMazingConfig.DEFAULT
        }
    }

    private suspend fun loadCachedOrFetch(): TMazingConfig {
        // The cached config is reused only for the expected config version and while it is fresh
        val remote: RemoteTMazingConfig = cache.get(key = "com.tinkoff.tmazing.configCache", serializer = RemoteTMazingConfig.serializer())
            ?.takeIf { it.latestVersion == "2.0.5" && !isCacheExpired() }
            ?: fetchAndCache()

        return toConfig(remote)
    }

    private suspend fun fetchAndCache(): RemoteTMazingConfig {
        val config = source.fetchConfig()
        cache.set(key = "com.tinkoff.tmazing.configCache", serializer = RemoteTMazingConfig.serializer(), value = config)
        prefs.putLong("TIMESTAMP", System.currentTimeMillis())
        return config
    }

    private fun isCacheExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val cacheTime = prefs.getLong("TIMESTAMP", 0)
        // With no stored time the default 0 makes the entry count as expired. For example, an
        // entry stored 1 hour ago gives 3,600,000 ms, which is not above 14,400,000, so it is
        // still fresh.
        return (currentTime - cacheTime) > cacheTtlMillis
    }

    private companion object {
        val cacheTtlMillis = TimeUnit.HOURS.toMillis(4)
    }
}
