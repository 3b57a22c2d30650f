/*
 * A device offered for picking, with isSelected telling whether it is the chosen one; it defaults
 * to false.
 */
package common.device.selection

import common.device.DeviceUdid

import core.apple.DeviceFamily

data class SelectableDevice(
  val uniqueDeviceID: DeviceUdid,
  val deviceName: String,
  val deviceFamily: DeviceFamily,
  val productName: String,
  val productType: String,
  val productVersion: String,
  val isSelected: Boolean = false
) {
  /**
   * Overrides the generated text so it is labelled Device rather than SelectableDevice, still
   * listing every property.
   */
  override fun toString(): String {
    return "Device(uniqueDeviceID=$uniqueDeviceID, deviceName=$deviceName, deviceFamily=$deviceFamily, productName=$productName, productType=$productType, productVersion=$productVersion, isSelected=$isSelected)"
  }
}
