/*
 * Passes a UI state downstream only once apps have finished loading and groups are present, and
 * drops every other state.
 */
package feature.apps.flow

import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector(
    private val downstream: FlowCollector<AppsUiState>,
) : FlowCollector<AppsUiState> {
    override suspend fun emit(value: AppsUiState) {
        if (!value.appsLoading && value.groups != null)
            downstream.emit(value)
    }
}
