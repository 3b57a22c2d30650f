/*
 * Tells whether any device in a list has the state's selected udid.
 */
package feature.devices

import common.device.info.DeviceInfo

fun isSelectedDeviceIn(state: UiState, list: List<DeviceInfo>): Boolean =
    list.firstOrNull { item -> item.id == state.selectedDevice } != null
