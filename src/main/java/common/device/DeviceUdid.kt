/*
 * Wraps a device udid string as an inline value class.
 */
package common.device

@JvmInline
value class DeviceUdid(
    val udid: String
) {
    companion object {
        fun of(udid: String) = DeviceUdid(udid)
    }
}
