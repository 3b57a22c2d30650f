package feature.statist.remote2

import kotlinx.serialization.Serializable

/** The error body of a refused batch: the events that the server found invalid. */
@Serializable
class RemoteStatistErrorsList(val details: RemoteStatistErrorsListDetails)

/**
 * errors defaults to empty, so a body without the list decodes to no refused events.
 */
@Serializable
data class RemoteStatistErrorsListDetails(
    val errors: List<RemoteStatistInvalidEvent?> = emptyList()
)
