/*
 * Bridges an OkHttp callback to a suspended PlistResult: a response goes through successMapper,
 * while a network failure or an exception from successMapper is sent to Sentry and mapped by
 * failureMapper, so the caller resumes with a value.
 */
package core.network.auth

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationCallback(
    private val continuation: Continuation<PlistResult>,
    private val failureMapper: (Call, Exception) -> PlistResult,
    private val successMapper: (Call, Response) -> PlistResult,
) : Callback {
    override fun onFailure(call: Call, exception: IOException) {
        handleFailure(call, exception)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            continuation.resume(successMapper(call, response))
        } catch (exception: Exception) {
            handleFailure(call, exception)
        } finally {
            // Runs after either branch, so the response is closed even when mapping fails.
            response.close()
        }
    }

    private fun handleFailure(call: Call, exception: Exception) {
        io.sentry.kotlin.multiplatform.Sentry.captureException(exception)
        continuation.resume(failureMapper(call, exception))
    }
}
