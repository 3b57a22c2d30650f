package feature.statist

import app.system.OsType
import app.system.SystemInfo
import java.util.UUID

/** The ids sent with every event: the device, this run of the program (the visit) and the system's family. */
internal object SessionIds {
    val deviceId: String get() = SystemInfo.deviceId
    /**
     * Generated once, on first use of the object, so it stays fixed for the run. The getters above
     * read SystemInfo on every access.
     */
    val sessionId: String = UUID.randomUUID().toString()
    val osType: OsType? get() = SystemInfo.osType
}
