package common.device

import common.device.selection.SelectableDevice
import kotlinx.coroutines.flow.Flow

/** The devices plugged in, read from the device tools. */
interface DeviceInfoSource {
    /**
     * Each emission is the whole list of selectable devices, and an empty list is a valid value.
     */
    fun observeDeviceInfos(): Flow<List<SelectableDevice>>
}
