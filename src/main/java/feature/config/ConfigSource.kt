package feature.config

import feature.config.model.RemoteTMazingConfig

/** Where the remote configuration comes from. */
interface ConfigSource {
    /**
     * Suspends, so it must be called from a coroutine. It returns the whole configuration in one
     * object.
     */
    suspend fun fetchConfig(): RemoteTMazingConfig
}
