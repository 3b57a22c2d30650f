/*
 * Resumes a suspended caller from OkHttp's callback, returning the response on success and
 * throwing the IOException on failure.
 */
package core.network.auth

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeCallback internal constructor(private val continuation: Continuation<Response>) : Callback {
    override fun onFailure(call: Call, exception: IOException) {
        continuation.resumeWithException(exception)
    }

    /**
     * The response is handed over unclosed, so the resumed caller must close it or its body.
     */
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
