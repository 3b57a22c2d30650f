package feature.apps.mapping

import feature.apps.install.AppsState
import feature.apps.install.Device
import feature.apps.install.model.AppGroup
import feature.apps.ui.AppGroupUi
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import feature.apps.ui.DeviceUi
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

object DefaultAppsMapper : AppsConfigHolder {

    override fun buildResult(state: AppsState): AppsUiState {
        val noDevices = state.devices.isNullOrEmpty()

        val allAppsInStore = state.appGroups.flatMap(AppGroup::appsInStore)
        // There are no apps only when no group has store entries and no failed loads are reported.
        val noApps = allAppsInStore.isEmpty() && state.appsInStoreLoadedWithErrors.isNullOrEmpty()

        val devicesNullable = state.devices
            ?.map { it.toDeviceSummary() }
            ?.toImmutableList()
        val firstDevice = devicesNullable?.firstOrNull()
        // An explicit selection wins; otherwise the first device is used, or null when the device
        // list is null or empty.
        val selectedDevice = state.selectedDevice?.toDeviceSummary() ?: firstDevice
        val devicesSelectMenuEnabled = !noDevices

        // A group is kept if it has store entries, a web link, or full share details; other groups
        // are dropped.
        val groups = state.appGroups
            .filter { g -> g.appsInStore.isNotEmpty() || hasLink(g) || hasFullDetails(g) }
            .map { group ->
                AppGroupUi(
                    id = group.id,
                    title = group.title,
                    singleLatestWebVisible = !hasMatchingVariant(group) && hasLink(group),
                    latestWeb = group.latestWeb,
                    bannerIcon = group.bannerIcon,
                    singleShareButtonVisible = !hasMatchingVariant(group) && hasFullDetails(group),
                    latestQR = group.latestQR,
                    qrIcon = group.qrIcon,
                    packageName = group.packageName,
                    description = group.description,
                    ordinal = group.ordinal,
                    appGroupBindings = group.appsInStore
                        .sortedWith(comparator = AppInStoreComparator())
                        .map { bindings ->
                            AppUi(
                                app = bindings.app,
                                isInstalled = bindings.status,
                                version = labelOf(bindings),
                                order = bindings.app.order,
                                versionMatchPossible = group.latestVersion
                                    .takeIf { it.isNotBlank() }
                                    ?.let {
                                        // A blank latestVersion yields null here, and null never
                                        // equals a blank string, so the match is false instead of
                                        // true for versionless entries.
                                        bindings.store?.storeItem
                                            ?.metadata?.bundleShortVersionString
                                    } == group.latestVersion,
                            )
                        }
                        .sortedWith(comparator = AppUiComparator())
                        .toPersistentList()
                )
            }
            .sortedWith(comparator = AppGroupUiComparator())
            .toImmutableList()

        // Failed entries carry an empty version, since they come with no store metadata to read.
        val appsFailed = state.appsInStoreLoadedWithErrors
            ?.map { apps ->
                AppUi(
                    app = apps.app,
                    isInstalled = apps.status,
                    version = "",
                    order = apps.app.order
                )
            }?.toImmutableList()

        return AppsUiState(
            email = state.email,
            userName = state.userName,
            noDevices = noDevices,
            noApps = noApps,
            appGroups = groups,
            devicesSelectMenuEnabled = devicesSelectMenuEnabled,
            devices = devicesNullable,
            selectedDevice = selectedDevice,
            appsInStoreLoadedWithErrors = appsFailed,
            appsLoading = state.isAppsLoading
        )
    }

    private fun Device.toDeviceSummary(): DeviceUi = DeviceUi(
        uniqueDeviceId = uniqueDeviceId,
        deviceName = "$deviceFamily | $deviceName",
        productVersion = productVersion,
        deviceFamily = deviceFamily,
        productType = productType,
        isSelected = isSelected
    )
}
