/*
 * Serializable client and session details sent with each event, where codegenVersion may be null.
 */
package feature.statist.remote2

import kotlinx.serialization.Serializable

@Serializable
internal class RemoteClientParameters(
    val deviceId: String,
    val visitId: String,
    val client: String,
    val clientVersion: String,
    val osName: String,
    val codegenVersion: String?,
)
