/*
 * Holds the apps screen state; every field defaults to null or false, so a default instance
 * carries no user, devices, groups or apps.
 */
package feature.apps.ui

import kotlinx.collections.immutable.ImmutableList

data class AppsUiState(
    val email: String? = null,
    val userName: String? = null,
    val isDevicesSelectMenuEnabled: Boolean = false,
    val selectedDevice: DeviceUi? = null,
    val devices: ImmutableList<DeviceUi>? = null,
    val groups: ImmutableList<AppGroupUi>? = null,
    val appsFailed: ImmutableList<AppUi>? = null,
    val isNoDevices: Boolean = false,
    val isNoApps: Boolean = false,
    val appsLoading: Boolean = false
) {
    /**
     * Returns true only for a non-null, non-empty list; a null list and an empty list both give
     * false.
     */
    fun hasFailedApps() = appsFailed?.isNotEmpty() == true
}
