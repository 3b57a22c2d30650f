/*
 * Passes downstream only states that finished loading and have non-null groups; any other state is
 * dropped without emitting.
 */
package feature.apps.flow

import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.FlowCollector

class ActiveFilterCollector(
    private val downstream: FlowCollector<@UnsafeVariance AppsUiState>,
) : FlowCollector<AppsUiState> {

    override suspend fun emit(value: AppsUiState) {
        if (!value.appsLoading && value.groups != null) {
            downstream.emit(value)
        }
    }
}
