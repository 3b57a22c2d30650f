package common.device.account

import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.Flow

/** The devices plugged in and the UDID of the one the user selected. */
interface AccountStore {
    val udids: Flow<String>
    val distinctUdids: Flow<List<DeviceInfo>>
    suspend fun saveUserName(udid: String)
}
