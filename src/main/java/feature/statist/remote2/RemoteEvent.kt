/*
 * Serializable upload payload holding the project, event name, filtered JSON parameters, and the
 * client and per-event metadata blocks.
 */
package feature.statist.remote2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal class RemoteEvent(
    val project: String,
    val name: String,
    val parameters: JsonObject,
    val clientParameters: RemoteClientParameters,
    val eventParameters: RemoteEventParameters,
)
