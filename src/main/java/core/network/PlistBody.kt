/*
 * Builds request bodies by encoding key-value pairs as plist XML; emptyParams is a ready map with
 * no entries.
 */
package core.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import xmlwise.Plist

internal val emptyParams = mapOf<String, Any>()

/**
 * With duplicate keys, mapOf keeps the last pair.
 */
internal fun plistBody(vararg params: Pair<String, Any>): RequestBody =
    Plist.toXml(mapOf(*params)).toRequestBody(
        "application/x-www-form-urlencoded".toMediaType(),
    )
