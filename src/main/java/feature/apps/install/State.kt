/*
 * Screen state that AppsReducer updates field by field through copy.
 */
package feature.apps.install

import feature.apps.install.model.AppGroup
import feature.apps.install.model.AppInStore
import kotlinx.collections.immutable.persistentListOf

/**
 * Nullable fields stay null until their load action arrives, and appGroups starts as an empty
 * persistent list.
 */
data class State(
    val email: String? = null,
    val userName: String? = null,
    val selectedDevice: Device? = null,
    val devices: List<Device>? = null,
    val appsLoading: Boolean = false,
    val appGroups: List<AppGroup> = persistentListOf(),
    val appsInStoreLoadedWithErrors: List<AppInStore>? = null,
)
