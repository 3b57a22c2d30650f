package feature.statist

import feature.statist.remote2.RemoteEvent

/**
 * An empty list means the whole batch was accepted. A failed send surfaces as an exception.
 */
internal interface StatistApi {
    /** Posts one batch; returns the names of the events that the server refused as invalid. */
    suspend fun send(events: List<RemoteEvent>): List<String>
}
