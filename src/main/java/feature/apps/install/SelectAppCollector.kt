package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAppCollector(
    private val store: AppListPresenter,
    private val selectedProvider: () -> State
) : FlowCollector<Pair<DeviceUdid, List<DeviceInfo>>> {
    /**
     * Builds the list, then selects and favourites the app matching the emitted id; stops after
     * the list event if none matches.
     */
    override suspend fun emit(value: Pair<DeviceUdid, List<DeviceInfo>>) {
        // The current state is read again for every device.
        val devices = value.second.map { app ->
            app.toModel(
                app.id == selectedProvider().selectedDevice?.uniqueDeviceID
            )
        }
        store.sendAction(DevicesLoaded(devices))
        // Matching uses the parsed id, so an id not in the list leaves selection unchanged.
        val selected = devices.find { device -> device.uniqueDeviceID == value.first.udid }
        val dev = selected ?: return
        store.sendAction(AppsSelection(dev))
        // The favourite write happens only after the selection event, and its result is emitted as
        // a titled list.
        val result = store.repository.loadInstalledApps(dev.uniqueDeviceID, true)
        store.sendAction(InstalledAppsLoaded(dev.uniqueDeviceID, result))
    }
}
