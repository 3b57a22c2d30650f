/*
 * Posts a batch of events as one JSON array on the given dispatcher and turns the reply into the
 * names of refused events. A successful reply gives an empty list, and a refusal gives the names
 * from its error body. An error body that can't be decoded raises an IOException carrying the
 * status code.
 */
package feature.statist

import core.network.auth.awaitResponse
import feature.statist.remote2.RemoteEvent
import feature.statist.remote2.RemoteStatistErrorsList
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class StatistClient(
    private val httpClient: OkHttpClient,
    private val json: Json,
    private val dispatcher: CoroutineContext,
    private val url: String = "https://statist.example/api/v2/events",
) : StatistApi {

    /**
     * The encoding and the call run on the injected dispatcher, not on the caller's.
     */
    override suspend fun send(events: List<RemoteEvent>): List<String> = withContext(dispatcher) {
        val body = json.encodeToString(ListSerializer(RemoteEvent.serializer()), events)
            .toRequestBody("application/json".toMediaType())
        // use closes the response on every path, including when the IOException is thrown.
        httpClient.newCall(Request.Builder().url(url).post(body).build()).awaitResponse().use { response ->
            if (response.isSuccessful) return@use emptyList()
            // A refused batch names its invalid events (the others are kept); any other answer is a failed send.
            val errors = runCatching { json.decodeFromString(RemoteStatistErrorsList.serializer(), response.body!!.string()) }
                .getOrElse { throw IOException("Statist answered ${response.code}", it) }
            // Null entries and entries without an eventName are dropped, so [null, {eventName:
            // "a"}] gives ["a"].
            errors.details.errors.mapNotNull { it?.eventName }
        }
    }
}
