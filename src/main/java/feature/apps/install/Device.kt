/*
 * Holds one device's identity, family, product details and selected flag.
 */
package feature.apps.install

import common.privacy.text.redact
import core.apple.DeviceFamily

data class Device(
    val uniqueDeviceID: String,
    val deviceName: String,
    val deviceFamily: DeviceFamily,
    val productName: String,
    val productType: String,
    val productVersion: String,
    val isSelected: Boolean

) {
    /**
     * Overrides the data class toString so that uniqueDeviceID goes through redact, while every
     * other field prints as is.
     */
    override fun toString(): String =
        "Device(uniqueDeviceID=" + redact(uniqueDeviceID) + ", deviceName=" + deviceName + ", deviceFamily=" + deviceFamily +
            ", productName=" + productName + ", productType=" + productType + ", productVersion=" + productVersion +
            ", isSelected=" + isSelected + ")"
}
