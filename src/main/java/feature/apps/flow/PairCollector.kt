package feature.apps.flow

import feature.apps.install.model.AppInstalled
import feature.apps.ui.AppGroupUi
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import feature.apps.ui.DeviceUi
import kotlinx.coroutines.flow.FlowCollector

internal class PairCollector(
    private val downstream: FlowCollector<Pair<DeviceUi?, List<AppUi>?>>,
) : FlowCollector<AppsUiState> {

    /**
     * The app list is null when groups are null, and empty when no app has status AppInstalled.
     */
    override suspend fun emit(value: AppsUiState) {
        downstream.emit(
            Pair(
                value.selectedDevice,
                value.groups?.flatMap(AppGroupUi::apps)
                    ?.filter { it.status is AppInstalled }
            )
        )
    }
}
