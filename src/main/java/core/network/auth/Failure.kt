/*
 * Holds the exception of a failed request as a PlistResult.
 */
package core.network.auth

import okhttp3.Call

class Failure(call: Call, val exception: Exception) : PlistResult
