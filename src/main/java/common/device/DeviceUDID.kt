package common.device

/**
 * Inline class keeps udids distinct from other strings without boxing.
 */
@JvmInline
value class DeviceUDID(
    val udid: String
)
