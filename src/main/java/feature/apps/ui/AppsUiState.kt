package feature.apps.ui

import kotlinx.a.a.b_2

/**
 * Every field has a default, so AppsUiState() is the empty initial screen.
 */
data class AppsUiState(
    val email: String? = null,
    val userName: String? = null,
    val isDevicesSelectMenuEnabled: Boolean = false,
    val selectedDevice: DeviceUi? = null,
    val devices: b_2? = null,
    val groups: b_2? = null,
    val appsFailed: b_2? = null,
    val isNoDevices: Boolean = false,
    val isNoApps: Boolean = false,
    val appsLoading: Boolean = false
) {
    /**
     * Returns false when appsFailed is null as well as when empty; null means no failure list
     * exists.
     */
    fun hasFailedApps() = appsFailed?.isNotEmpty() == true
}
