package common.device

import common.device.info.DeviceInfo
import common.device.account.AccountStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class UdidRepository internal constructor(private val source: DeviceInfoSource) : AccountStore {

    /**
     * Each read returns a new read-only view of the same flow, so all collectors see the same
     * emissions.
     */
    override val udids: Flow<String>
        get() = udidFlow.asSharedFlow()

    // Replays the last emitted udid to new collectors.
    private val udidFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Each collection starts a new polling loop in the source.
     */
    override val distinctUdids: Flow<List<DeviceInfo>>
        get() = source.observeDeviceInfos().map { devices ->
            devices.map {
                DeviceInfo(
                    it.uniqueDeviceID.udid,
                    it.deviceName,
                    it.deviceFamily,
                    it.productName,
                    it.productType,
                    it.productVersion
                )
            }
        }

    override suspend fun saveUserName(udid: String) {
        // With replay 1 and no extra buffer, tryEmit never suspends or fails; it overwrites the
        // replayed value.
        udidFlow.tryEmit(udid)
    }

}
