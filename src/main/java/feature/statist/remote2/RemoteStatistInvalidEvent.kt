package feature.statist.remote2

import kotlinx.serialization.Serializable

/** One event that the server refused, by name. */
@Serializable
class RemoteStatistInvalidEvent(val eventName: String? = null)
