package common.device.account

import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.Flow

/** The devices plugged in and the UDID of the one the user selected. */
interface DeviceStore {
    /**
     * The selected UDID is a plain String here, not DeviceUdid, in both the flow and
     * saveSelectedUdid.
     */
    val selectedUdid: Flow<String>
    val devices: Flow<List<DeviceInfo>>
    suspend fun saveSelectedUdid(udid: String)
}
