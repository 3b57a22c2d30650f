package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each incoming string, parsed as a device id, with the same fixed device list.
 */
class PairingCollector(
    private val collector: FlowCollector<Pair<DeviceUdid, List<DeviceInfo>>>,
    private val devices: List<DeviceInfo>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(Pair(DeviceUdid.of(value), devices))
    }
}
