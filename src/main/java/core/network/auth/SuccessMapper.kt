/*
 * Parses a response body as plist XML into a Success.
 */
package core.network.auth

import okhttp3.Call
import okhttp3.Response
import xmlwise.Plist

internal object SuccessMapper : (Call, Response) -> PlistResult {
    override fun invoke(call: Call, response: Response): PlistResult {
        // A null parse result throws here, and ContinuationCallback turns that into a Failure.
        return Success(call, Plist.fromXml(response.body?.string())!!)
    }
}
