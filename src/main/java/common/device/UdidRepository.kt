/*
 * Adapts the device polling source to DeviceStore and keeps the selected udid. Each read of
 * devices starts a fresh observation of the source, mapping each SelectableDevice to a DeviceInfo.
 * The selection lives in a replay-1 shared flow.
 */
package common.device

import common.device.info.DeviceInfo
import common.device.account.DeviceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class UdidRepository internal constructor(private val source: DeviceInfoSource) : DeviceStore {

    override val selectedUdid: Flow<String>
        get() = selectedUdidFlow.asSharedFlow()

    // Replays the last emitted udid to new collectors.
    private val selectedUdidFlow = MutableSharedFlow<String>(replay = 1)

    override val devices: Flow<List<DeviceInfo>>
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

    override suspend fun saveSelectedUdid(udid: String) {
        // tryEmit never suspends; with no collectors it always succeeds and replaces the replayed
        // udid.
        selectedUdidFlow.tryEmit(udid)
    }

}
