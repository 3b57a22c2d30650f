/*
 * Checks how RemoteEventMapper.toRemoteEvent turns a StatistEvent into the remote form. The events
 * are built with fixed times, a fixed sequence number and a fixed id, so every field can be
 * compared. An event without the "__project" key gives null. Otherwise the service keys leave the
 * parameters and become the project and the client parameters, and the other values become JSON.
 */
package feature.statist

import feature.statist.remote.RemoteEventMapper
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import lib.statist.sdk.StatistEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RemoteEventMapperTest {

    /**
     * The event time is 1,000 ms, the sequence is 7 and the id is UUID(0, 1); the upload time is
     * passed separately.
     */
    private fun event(parameters: Map<String, Any?>) =
        StatistEvent("tap", parameters, Instant.fromEpochMilliseconds(1_000), 7, UUID(0, 1))

    @Test
    fun eventWithoutProjectIsDropped() {
        val now = Instant.fromEpochMilliseconds(2_000)
        assertNull(RemoteEventMapper.toRemoteEvent(event(mapOf("a" to 1)), now))
    }

    @Test
    fun serviceKeysMoveOutAndValuesBecomeJson() {
        // Covers each kind of value: a number, a boolean, a string, an array, a list holding null,
        // a Char and a null value.
        val parameters = mapOf(
            "__project" to "tracker", "__codegen_version" to "1.0.0", "n" to 2, "b" to true, "s" to "x",
            "arr" to arrayOf("a", "b"), "list" to listOf(1, null), "other" to 'c', "gone" to null,
        )
        val remote = RemoteEventMapper.toRemoteEvent(event(parameters), Instant.fromEpochMilliseconds(2_000))!!
        assertEquals("tracker", remote.project)
        assertEquals(
            buildJsonObject {
                put("n", 2); put("b", true); put("s", "x")
                put("arr", JsonArray(listOf(JsonPrimitive("a"), JsonPrimitive("b"))))
                // List elements become strings, so 1 gives "1" and null gives "null". Array
                // elements stay as they are, and the null-valued "gone" key is left out entirely.
                put("list", JsonArray(listOf(JsonPrimitive("1"), JsonPrimitive("null"))))
                put("other", "c")
            },
            remote.parameters,
        )
        assertEquals("1.0.0", remote.clientParameters.codegenVersion)
        assertEquals("mac", remote.clientParameters.osName)
        // The first two values come from the event and from the now argument: 1,000 and 2,000. The
        // third is the sequence 7, widened to Long.
        assertEquals(listOf(1_000L, 2_000L, 7L), remote.eventParameters.run { listOf(clientEventTimestamp, clientUploadTimestamp, sequence.toLong()) })
        assertEquals(UUID(0, 1).toString(), remote.eventParameters.uuid)
    }
}
