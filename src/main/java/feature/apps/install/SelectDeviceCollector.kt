package feature.apps.install

import common.device.DeviceUdid
import common.device.info.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs once per device-id emission. Its events always go out in this order: device list,
 * selection, installed apps.
 */
internal class SelectDeviceCollector(
    private val presenter: AppListPresenter,
    private val getState: () -> State
) : FlowCollector<Pair<DeviceUdid, List<DeviceInfo>>> {
    /**
     * Builds the list, then selects the device matching the emitted id and reads its installed apps;
     * stops after the list event if none matches.
     */
    override suspend fun emit(value: Pair<DeviceUdid, List<DeviceInfo>>) {
        // The current state is read again for every device.
        val devices = value.second.map { info ->
            info.toModel(
                info.id == getState().selectedDevice?.uniqueDeviceID
            )
        }
        // Sent even when no device matches the id, so the list refreshes on its own.
        presenter.sendAction(DevicesLoaded(devices))
        // Matching uses the parsed id, so an id not in the list leaves selection unchanged.
        val device = devices.find { it.uniqueDeviceID == value.first.udid }
            ?: return
        presenter.sendAction(AppsSelection(device))
        // The installed apps are read only after the selection event, and the list is emitted as
        // InstalledAppsLoaded.
        val installedApps = presenter.repository.loadInstalledApps(device.uniqueDeviceID, true)
        // Reached only after a matching device was found and selected.
        presenter.sendAction(InstalledAppsLoaded(device.uniqueDeviceID, installedApps))
    }
}
