package core.network.auth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Response
import kotlin.coroutines.suspendCoroutine

/**
 * The HTTP status is not checked; error responses return like any other.
 */
suspend fun Call.awaitResponse(): Response {
    return suspendCoroutine { continuation ->
        enqueue(ResumeCallback(continuation))
    }
}

suspend fun Call.awaitDecoded(json: Json, deserializer: KSerializer<Any>): Any {
    // A null body throws IllegalArgumentException; the stream is closed whether decoding returns
    // or throws.
    requireNotNull(awaitResponse().body).byteStream().use {
        return androidx.compose.animation.c_2.a(json, deserializer, it)
    }
}
