package feature.apps.install

import com.arkivanov.mvikotlin.core.store.Reducer
import feature.apps.install.model.AppInStore
import feature.apps.install.model.AppStatusNone
import feature.apps.install.model.AppStatusUnknown
import kotlinx.collections.immutable.toImmutableList

/**
 * Pure reducer: each action replaces one State field through copy, except InstalledAppsLoaded and
 * AppGroupsReloaded, which rebuild appGroups.
 */
class AppsReducer : Reducer<State, AppsAction> {

    private fun normalizeVariant(appInStore: AppInStore): AppInStore {
        // an app in AppStatusNone is reset to AppStatusUnknown
        return if (appInStore.status is AppStatusNone) appInStore.copy(status = AppStatusUnknown) else appInStore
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
                    // An empty entry list means nothing is in progress: every app in AppStatusNone
                    // goes back to AppStatusUnknown.
                    val newAppGroups = if (installedIds.isEmpty()) {
                        appGroups.map { it.copy(appsInStore = it.appsInStore.map { normalizeVariant(it) }.toImmutableList()) }
                    } else {
                        appGroups.map { appGroup ->
                            appGroup.copy(appsInStore = appGroup.appsInStore
                                .map {
                                    // Listed app IDs are forced to AppStatusNone, and every other
                                    // app is normalized, so only apps named in the latest event
                                    // stay in AppStatusNone.
                                    if (installedIds.contains(it.ownApp.appId)) {
                                        // An app already in AppStatusNone is kept as the same
                                        // instance rather than copied again.
                                        if (it.status is AppStatusNone) {
                                            it
                                        } else {
                                            it.copy(status = AppStatusNone)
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
