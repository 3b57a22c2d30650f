/*
 * Runs a request as a suspending call: it switches to the given context, enqueues the call and
 * waits while ContinuationCallback maps the outcome to Success or Failure.
 */
package core.network.auth

import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class OkHttpExecutor(private val client: OkHttpClient, private val context: CoroutineContext) : RequestExecutor {
    override suspend fun handle(request: Request) = withContext(context) {
        suspendCoroutine<PlistResult> { continuation ->
            client.newCall(request).enqueue(ContinuationCallback(continuation, FailureMapper, SuccessMapper))
        }
    }
}
