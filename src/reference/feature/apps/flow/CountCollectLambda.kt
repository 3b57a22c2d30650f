/*
 * Collects non-loading states into CountCollector, dropping each state whose total app count
 * repeats the previous one.
 */
package feature.apps.flow

import feature.apps.ui.AppsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class CountCollectLambda(
    private val flow: Flow<AppsUiState>,
    private val repository: InstallReporter,
) {

    suspend fun collect() {
        flow
            .a(1)
            .filter { !it.appsLoading }
            .distinctUntilChangedBy(ItemCountMapper)
            .collect(CountCollector(repository))
    }
}
