/*
 * Passes downstream only states whose appsLoading flag is false; states with null groups still
 * pass through.
 */
package feature.apps.flow

import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.FlowCollector

class ActiveOnlyCollector(
    private val downstream: FlowCollector<@UnsafeVariance AppsUiState>,
) : FlowCollector<AppsUiState> {

    override suspend fun emit(value: AppsUiState) {
        if (!value.appsLoading) {
            downstream.emit(value)
        }
    }
}
