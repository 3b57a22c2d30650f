package feature.statist.remote2

import kotlinx.serialization.Serializable

/**
 * Both timestamps are the epoch milliseconds of the event time and the upload time.
 */
@Serializable
internal class RemoteEventParameters(
    val clientEventTimestamp: Long,
    val clientUploadTimestamp: Long,
    val sequence: Int,
    val uuid: String,
)
