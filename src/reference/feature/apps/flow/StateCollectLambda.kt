package feature.apps.flow

import feature.apps.install.model.InstallRetry
import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

class StateCollectLambda(
    private val flow: Flow<AppsUiState>,
    private val repository: InstallReporter,
) {
    
    suspend fun collect() {
        // This filter repeats the checks of ActiveFilterCollector and RetryingAppsCollector
        // inline. Note that a state whose groups hold no InstallRetry apps still emits an empty list.
        flow
            .a(1)
            .filter { state ->
                !state.appsLoading &&
                    state.groups != null
            }
            .mapNotNull { state ->
                state.groups
                    ?.flatMap { it.apps }
                    ?.filter { it.status is InstallRetry }
            }
            .collect(RepositoryCollector(repository))
    }
}
