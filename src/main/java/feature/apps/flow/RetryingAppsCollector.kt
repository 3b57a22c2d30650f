/*
 * Flattens all groups' apps, keeps those with InstallRetry status and emits that list downstream.
 */
package feature.apps.flow

import feature.apps.install.model.InstallRetry
import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.FlowCollector

class RetryingAppsCollector(
    private val downstream: FlowCollector<@UnsafeVariance List<AppUi>?>,
) : FlowCollector<AppsUiState> {

    override suspend fun emit(value: AppsUiState) {
        val result = value.groups
            ?.flatMap { it.apps }
            ?.filter { it.status is InstallRetry }

        // An empty filtered list is still emitted; only null groups skip emitting.
        if (result != null) {
            downstream.emit(result)
        }
    }
}
