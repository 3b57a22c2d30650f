/*
 * Builds one AppsUiState snapshot for the apps screen from the install State. buildResult derives
 * the device section, the group section and the failed-apps section separately from the same
 * State. It uses the AppGroupRules functions for card visibility and versions, and toDeviceSummary
 * for each device. Nothing is cached or mutated, so every call rebuilds the whole screen state.
 */
package feature.apps.mapping

import feature.apps.install.State
import feature.apps.install.AppKeyComparator
import feature.apps.install.Device
import feature.apps.install.model.AppGroup
import feature.apps.ui.AppGroupUi
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import feature.apps.ui.DeviceUi
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

object DefaultAppsMapper : AppsUiMapper {

    override fun buildResult(state: State): AppsUiState {
        val noDevices = state.devices.isNullOrEmpty()

        val allAppsInStore = state.appGroups.flatMap(AppGroup::appsInStore)
        // True only when no group has a store app and the failed list is null or empty, so a
        // single failed load keeps it false.
        val noApps = allAppsInStore.isEmpty() && state.appsInStoreLoadedWithErrors.isNullOrEmpty()

        val devices = state.devices
            ?.map { it.toDeviceSummary() }
            ?.toImmutableList()
        val firstDevice = devices?.firstOrNull()
        // An explicit selection wins; otherwise the first listed device is used, and with no
        // devices both are null.
        val selectedDevice = state.selectedDevice?.toDeviceSummary() ?: firstDevice
        val devicesSelectMenuEnabled = !noDevices

        // A group is kept only if it has a store app, a web banner or a QR card; if a variant
        // matches latestVersion, both cards are hidden while the group stays. Apps are ordered by
        // AppKeyComparator and then stably by priority, so the comparator only breaks ties between
        // equal priorities.
        val groups = state.appGroups
            .filter { group -> group.appsInStore.isNotEmpty() || hasWebBanner(group) || hasQrCard(group) }
            .map { group ->
                AppGroupUi(
                    id = group.id,
                    title = group.title,
                    visibleWebBanner = !hasMatchingVariant(group) && hasWebBanner(group),
                    latestWeb = group.latestWeb,
                    iconWeb = group.bannerIcon,
                    visibleQr = !hasMatchingVariant(group) && hasQrCard(group),
                    latestQR = group.latestQR,
                    iconAppQr = group.qrIcon,
                    qrVersion = group.qrVersion,
                    qrTitle = group.qrTitle,
                    priority = group.priority,
                    apps = group.appsInStore
                        .sortedWith(comparator = AppKeyComparator())
                        .map { appInStore ->
                            AppUi(
                                ownApp = appInStore.ownApp,
                                status = appInStore.status,
                                version = versionOf(appInStore),
                                priority = appInStore.ownApp.order,
                                isLatestVersion = group.latestVersion
                                    .takeIf { it.isNotBlank() }
                                    ?.let {
                                        // A blank latestVersion becomes null here, so the result
                                        // is false; otherwise the versions must be equal, so "2.1"
                                        // against "2.1" gives true and missing metadata gives
                                        // false.
                                        appInStore.store?.storeItem
                                            ?.metadata?.bundleShortVersionString
                                    } == group.latestVersion,
                            )
                        }
                        .sortedBy { it.priority }
                        .toPersistentList()
                )
            }
            .sortedBy { it.priority }
            .toImmutableList()

        // Stays null when the state's list is null instead of becoming empty; failed apps get an
        // empty version.
        val appsFailed = state.appsInStoreLoadedWithErrors
            ?.map { app ->
                AppUi(
                    ownApp = app.ownApp,
                    status = app.status,
                    version = "",
                    priority = app.ownApp.order
                )
            }?.toImmutableList()

        return AppsUiState(
            email = state.email,
            userName = state.userName,
            isNoDevices = noDevices,
            isNoApps = noApps,
            groups = groups,
            isDevicesSelectMenuEnabled = devicesSelectMenuEnabled,
            devices = devices,
            selectedDevice = selectedDevice,
            appsFailed = appsFailed,
            appsLoading = state.appsLoading
        )
    }

    /**
     * The name joins family and device name, so family "Phone" and name "Work" give "Phone |
     * Work".
     */
    private fun Device.toDeviceSummary(): DeviceUi = DeviceUi(
        id = uniqueDeviceID,
        name = "$deviceFamily | $deviceName",
        osVersion = productVersion,
        deviceFamily = deviceFamily,
        deviceModel = productType,
        isSelected = isSelected
    )
}
