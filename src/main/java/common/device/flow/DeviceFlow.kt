/*
 * Lets callers observe the device store's selected UDID.
 */
package common.device.flow

import common.device.account.DeviceStore

class DeviceFlow(private val source: DeviceStore) {
  fun observe() = source.selectedUdid
}
