/*
 * Turns install events for one app into full app-group snapshots for the presenter. Each event
 * becomes a status, the groups are read fresh through getState, and the copied groups are sent as
 * AppGroupsLoaded; if no app carries appId, the groups go out unchanged.
 */
package feature.apps.install

import feature.apps.data.service.FailureResult
import feature.apps.data.service.LibraryResult
import feature.apps.data.service.Progress
import feature.apps.data.service.Retry
import feature.apps.data.service.InstallEvent
import feature.apps.install.model.InstallRetry
import feature.apps.install.model.AppInstalled
import feature.apps.install.model.MessageFailure
import feature.apps.install.model.ProgressState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import unnamed.App

internal class MapAppsCollector(
    private val presenter: AppListPresenter,
    private val getState: () -> State,
    private val appId: String
) : FlowCollector<InstallEvent> {
    /**
     * Maps each install event to a status and writes it onto the app with the selected id.
     */
    override suspend fun emit(value: InstallEvent) {
        // Covers every InstallEvent subtype with no else branch, so a Progress with progress p
        // becomes ProgressState(p).
        val status = when (value) {
            is LibraryResult -> AppInstalled
            is FailureResult -> MessageFailure(App.getErrorMessage(value.cause))
            is Progress -> ProgressState(value.progress)
            is Retry -> InstallRetry(value.attempt)
        }
        // Only the app with the selected id takes the new status.
        val groups = getState().appGroups.map { group ->
            group.copy(
                appsInStore = group.appsInStore.map { info ->
                    if (info.ownApp.appId == appId) {
                        info.copy(status = status)
                    } else info
                }.toImmutableList()
            )
        }
        // The full group list is sent on each event, so every progress update costs one copy of
        // all groups.
        presenter.sendAction(AppGroupsLoaded(groups))
    }

}
