/*
 * Holds one device's id, name, family, OS name, type and version as plain values.
 */
package common.device.info

import core.apple.DeviceFamily

data class DeviceInfo(
    val id: String,
    val deviceName: String,
    val deviceFamily: DeviceFamily,
    val osName: String,
    val type: String,
    val version: String
)
