/*
 * Stateless mapper that wraps a call's exception in a Failure.
 */
package core.network.auth

import okhttp3.Call

internal object FailureMapper : (Call, Exception) -> PlistResult {
    override fun invoke(call: Call, exception: Exception): PlistResult {
        return Failure(call, exception)
    }
}
