package feature.apps.install

import com.arkivanov.mvikotlin.core.store.Reducer
import feature.apps.install.model.AppInStore
import feature.apps.install.model.AppInstalled
import feature.apps.install.model.AppNotInstalled
import kotlinx.collections.immutable.toImmutableList

/**
 * Pure reducer: each action replaces one State field through copy, except InstalledAppsLoaded and
 * AppGroupsReloaded, which rebuild appGroups.
 */
class AppsReducer : Reducer<State, AppsAction> {

    private fun normalizeVariant(appInStore: AppInStore): AppInStore {
        // an app in AppInstalled is reset to AppNotInstalled
        return if (appInStore.status is AppInstalled) appInStore.copy(status = AppNotInstalled) else appInStore
    }

    override fun State.reduce(action: AppsAction): State {
        val state = this
        return when (action) {
            is AppGroupsLoaded -> state.copy(appGroups = action.appGroups)
            is Toggle -> state.copy(appsLoading = action.enabled)
            is AppsLoadedWithErrors -> state.copy(appsInStoreLoadedWithErrors = action.errors)
            is AppsSelection -> state.copy(selectedDevice = action.selection)
            is InstalledAppsLoaded -> {
                // Events titled with another device's ID are dropped, so progress from a device
                // that is no longer selected never touches appGroups.
                if (state.selectedDevice?.uniqueDeviceID == action.udid) {
                    val appGroups = state.appGroups
                    // A set makes the per-app contains check constant time, and duplicate IDs
                    // count once.
                    val installedIds = action.apps.map { it.appId }.toSet()
                    // An empty entry list means nothing is in progress: every app in AppInstalled
                    // goes back to AppNotInstalled.
                    val newAppGroups = if (installedIds.isEmpty()) {
                        appGroups.map { it.copy(appsInStore = it.appsInStore.map { normalizeVariant(it) }.toImmutableList()) }
                    } else {
                        appGroups.map { appGroup ->
                            appGroup.copy(appsInStore = appGroup.appsInStore
                                .map {
                                    // Listed app IDs are forced to AppInstalled, and every other
                                    // app is normalized, so only apps named in the latest event
                                    // stay in AppInstalled.
                                    if (installedIds.contains(it.ownApp.appId)) {
                                        // An app already in AppInstalled is kept as the same
                                        // instance rather than copied again.
                                        if (it.status is AppInstalled) {
                                            it
                                        } else {
                                            it.copy(status = AppInstalled)
                                        }
                                    } else normalizeVariant(it)
                                }.toImmutableList())
                        }
                    }
                    state.copy(appGroups = newAppGroups)
                } else {
                    state
                }
            }
            is DevicesLoaded -> state.copy(devices = action.devices)
            is UserNameLoaded -> state.copy(userName = action.userName)
            is EmailLoaded -> state.copy(email = action.email)
            is AppGroupsReloaded -> {
                val oldAppGroups = state.appGroups
                // Incoming groups are merged into the current ones, not swapped in wholesale,
                // unlike AppGroupsLoaded.
                val newAppGroups = mergeLists(oldAppGroups, action.appGroups)
                state.copy(appGroups = newAppGroups.toImmutableList())
            }
            is AppsReloadedWithErrors -> state.copy(appsInStoreLoadedWithErrors = action.errors)
        }
    }
}
