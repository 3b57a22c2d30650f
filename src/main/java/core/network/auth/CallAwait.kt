/*
 * Suspending adapters over OkHttp calls: awaitResponse enqueues the call and resumes with its
 * response or throws its IOException, and awaitDecoded reads that response body as JSON.
 */
package core.network.auth

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Call
import okhttp3.Response
import kotlin.coroutines.suspendCoroutine

suspend fun Call.awaitResponse(): Response {
    return suspendCoroutine { continuation ->
        enqueue(ResumeCallback(continuation))
    }
}

suspend fun <T> Call.awaitDecoded(json: Json, deserializer: DeserializationStrategy<T>): T {
    // A missing body raises IllegalArgumentException, and use closes the stream once decoding
    // ends.
    requireNotNull(awaitResponse().body).byteStream().use {
        return json.decodeFromStream(deserializer, it)
    }
}
