// Stand-in for the analytics SDK that feature/statist calls (lib.statist.sdk): one tracked event as RemoteEventMapper
// reads it. Service parameters start with "__" ("__project", "__codegen_version").
package lib.statist.sdk

import java.util.UUID
import kotlinx.datetime.Instant

class StatistEvent(
    val name: String,
    val parameters: Map<String, Any?>,
    val timestamp: Instant,
    val sequence: Int,
    val uuid: UUID,
)
