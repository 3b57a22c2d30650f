/*
 * Pairs each selected UDID from upstream with a device list fixed at construction, through
 * PairingCollector; that list does not follow later device changes.
 */
package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceSelectionFlow(
    private val upstream: Flow<String>,
    private val devices: List<DeviceInfo>
) : Flow<Pair<DeviceUdid, List<DeviceInfo>>> {
    override suspend fun collect(collector: FlowCollector<Pair<DeviceUdid, List<DeviceInfo>>>) {
        upstream.collect(PairingCollector(collector, devices))
    }
}
