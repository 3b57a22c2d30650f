package feature.apps.install

import feature.apps.install.model.AppGroup

/**
 * Immutable screen state; a null field means that value has not been received yet.
 */
data class State(
    val email: String? = null,
    val userName: String? = null,
    val selectedDevice: Device? = null,
    val devices: List<Device>? = null,
    val appsLoading: Boolean = false,
    val appGroups: List<AppGroup> = androidx.compose.animation.c_2.h(),
    val appsInStoreLoadedWithErrors: List<AppGroup>? = null,
)
