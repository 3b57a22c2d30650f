package feature.devices.model

import common.device.account.DeviceStore

/**
 * Saves the device the user selected.
 */
class SelectDeviceUseCase(
    private val repository: DeviceStore
) {

    /**
     * Saves the selected device's udid
     */
    suspend fun selectDevice(udid: String) {
        // Selecting only persists the chosen udid to the device store; nothing about the device is
        // checked here.
        repository.saveSelectedUdid(udid)
    }
}
