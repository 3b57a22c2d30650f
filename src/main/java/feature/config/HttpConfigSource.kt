/*
 * Fetches the remote config with one GET request to the given URL, which defaults to
 * App.configUrl. It decodes the response with the supplied Json into RemoteTMazingConfig and runs
 * on the given coroutine context.
 */
package feature.config

import core.network.auth.awaitDecoded
import feature.config.model.RemoteTMazingConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.App

class HttpConfigSource(
    private val json: Json,
    private val context: CoroutineContext,
    private val client: OkHttpClient,
    private val url: String = App.configUrl,
) : ConfigSource {

    override suspend fun fetchConfig(): RemoteTMazingConfig = withContext(context) {
        val call = client.newCall(Request.Builder().url(url).build())
        call.awaitDecoded(json, RemoteTMazingConfig.serializer())
    }
}
