/*
 * Holds the parsed plist map of a successful response.
 */
package core.network.auth

import okhttp3.Call

class Success(call: Call, val plist: Map<String, Any>) : PlistResult
