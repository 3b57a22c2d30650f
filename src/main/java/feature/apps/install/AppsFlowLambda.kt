package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Turns each distinct prefs value into a flow of device id and app list pairs, filtered by the
 * given query list.
 */
internal class AppsFlowLambda(
    private val store: AppListPresenter
) : suspend (List<DeviceInfo>) -> Flow<Pair<DeviceUdid, List<DeviceInfo>>> {
    override suspend operator fun invoke(query: List<DeviceInfo>): Flow<Pair<DeviceUdid, List<DeviceInfo>>> {
        // Consecutive equal prefs values are dropped, so the filter restarts only when the value
        // changes.
        return FilteredFlow(
            store.deviceFlow.observe().distinctUntilChanged(),
            query
        )
    }
}
