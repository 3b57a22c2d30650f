package feature.apps.install

import feature.apps.data.service.FailureResult
import feature.apps.data.service.Idle
import feature.apps.data.service.Progress
import feature.apps.data.service.Retry
import feature.apps.data.service.SearchResult
import feature.apps.install.model.AppBanner
import feature.apps.install.model.AppStatusNone
import feature.apps.install.model.MessageFailure
import feature.apps.install.model.ProgressState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.App

internal class MapAppsCollector(
    private val store: AppListPresenter,
    private val selectedProvider: () -> AppsState,
    private val selectedId: String
) : FlowCollector<SearchResult> {
    /**
     * Maps each search result to a status and writes it onto the app with the selected id.
     */
    override suspend fun emit(value: SearchResult) {
        // The when covers all four result types; a new result type would need a branch here.
        val state = when (value) {
            is Idle -> AppStatusNone
            is FailureResult -> MessageFailure(App.getErrorMessage(value.cause))
            is Progress -> ProgressState(value.progress)
            is Retry -> AppBanner(value.banner)
        }
        // Only the app with the selected id takes the new status.
        val groups = selectedProvider().appGroups.map { group ->
            group.copy(
                appsInStore = kotlinx.a.a.c_2.b(group.appsInStore.map { info ->
                    if (info.details.id == selectedId) {
                        info.copy(status = state)
                    } else info
                })
            )
        }
        // Every group is re-emitted, even those without the selected app.
        store.emitEvent(AppGroupsLoaded(groups))
    }

}
