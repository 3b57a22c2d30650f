/*
 * Immutable snapshot of the picker: the devices, the user info (which may be absent), and the
 * selected udid. initial() provides the state used before any collector has emitted.
 */
package feature.devices

import feature.devices.model.UserInfo
import common.device.info.DeviceInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UiState(
    val devices: ImmutableList<DeviceInfo>,
    val userInfo: UserInfo?,
    val selectedDevice: String,
) {
    companion object {
        fun initial(): UiState = UiState(
            devices = persistentListOf(),
            userInfo = null,
            selectedDevice = "",
        )
    }
}
