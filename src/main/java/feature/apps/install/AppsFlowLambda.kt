package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Turns each distinct deviceFlow value into a flow of device id and device list pairs, paired with the
 * given device list.
 */
internal class AppsFlowLambda(
    private val presenter: AppListPresenter
) : suspend (List<DeviceInfo>) -> Flow<Pair<DeviceUdid, List<DeviceInfo>>> {
    override suspend operator fun invoke(devices: List<DeviceInfo>): Flow<Pair<DeviceUdid, List<DeviceInfo>>> {
        // Consecutive equal deviceFlow values are dropped, so the filter restarts only when the value
        // changes.
        return DeviceSelectionFlow(
            presenter.deviceFlow.observe().distinctUntilChanged(),
            devices
        )
    }
}
