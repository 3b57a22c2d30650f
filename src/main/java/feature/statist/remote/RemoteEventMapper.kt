/*
 * Converts an SDK StatistEvent into the serializable RemoteEvent payload for upload. Entries whose
 * keys start with "__" supply the project and codegen version but are stripped from the sent
 * parameters. The remaining entries become a JSON object. Client details come from the shared
 * SessionIds state, and both times are carried as epoch milliseconds.
 */
package feature.statist.remote

import feature.statist.SessionIds
import feature.statist.remote2.RemoteClientParameters
import feature.statist.remote2.RemoteEvent
import feature.statist.remote2.RemoteEventParameters
import io.github.aakira.napier.Napier
import kotlinx.datetime.Instant
import lib.statist.sdk.StatistEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.system.OsType

internal object RemoteEventMapper {

    /**
     * Returns null, after a warning in the log, when "__project" is absent, empty or not a
     * String, so the caller must drop such events.
     */
    fun toRemoteEvent(statistEvent: StatistEvent, now: Instant): RemoteEvent? {
        // The safe cast treats a non-String value under "__project" the same as a missing one.
        val project = statistEvent.parameters["__project"] as? String
        if (project.isNullOrEmpty()) {
            Napier.w("Event ${statistEvent.name} without project")
            return null
        }

        // This is read before the "__" keys are filtered out, and an absent or non-String value
        // gives null.
        val codegenVersion = statistEvent.parameters["__codegen_version"] as? String

        // Service parameters prefixed with "__" are not sent as event parameters
        val result = statistEvent.parameters
            .filterKeys { !it.startsWith("__") }
            .let { parameters ->
                buildJsonObject {
                    // For example, {"__project": "p", "n": 3, "tags": ["a", 1], "x": null} yields
                    // {"n": 3, "tags": ["a", "1"]}.
                    parameters.forEach { (key, value) ->
                        when (value) {
                            // Null values are skipped, so the key is left out of the JSON instead
                            // of being written as JSON null.
                            null -> null
                            is Number -> put(key, value)
                            is Boolean -> put(key, value)
                            is String -> put(key, value)
                            is Array<*> -> put(key, value.iterator().toJsonArray())
                            is List<*> -> put(key, value.iterator().toJsonArray())
                            else -> put(key, value.toString())
                        }
                    }
                }
            }

        return RemoteEvent(
            project = project,
            name = statistEvent.name,
            parameters = result,
            clientParameters = RemoteClientParameters(
                deviceId = SessionIds.deviceId,
                visitId = SessionIds.sessionId,
                client = "T-Mazing",
                clientVersion = "2.0.5",
                osName = when (SessionIds.osType) {
                    // The os type from SessionIds becomes a lowercase name, or "unknown" when none
                    // is set.
                    OsType.WINDOWS -> "windows"
                    OsType.MAC -> "mac"
                    null -> "unknown"
                },
                codegenVersion = codegenVersion,
            ),
            eventParameters = RemoteEventParameters(
                clientEventTimestamp = statistEvent.timestamp.toEpochMilliseconds(),
                clientUploadTimestamp = now.toEpochMilliseconds(),
                sequence = statistEvent.sequence,
                uuid = statistEvent.uuid.toString(),
            )
        )
    }

    /**
     * Every element, nested lists included, is stored as its toString text, so numbers and null
     * become strings such as "1" and "null".
     */
    private fun Iterator<*>.toJsonArray(): JsonElement {
        return buildJsonArray { forEach { element -> add(element.toString()) } }
    }
}
