/*
 * Sends the sink each new pair of selected device and installed apps taken from finished states.
 */
package feature.apps.flow

import feature.apps.ui.AppUi
import feature.apps.ui.AppsUiState
import feature.apps.ui.DeviceUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollectLambda(
    source: Flow<AppsUiState>,
    sink: InstallReporter,
) {
    // Dropping happens before filtering, so the first value is skipped even if already loaded;
    // equal consecutive pairs are suppressed.
    val skipped = source.drop(1)
    val filtered = flow<AppsUiState> { skipped.collect(FilterCollector(this)) }
    val paired = flow<Pair<DeviceUi?, List<AppUi>?>> { filtered.collect(PairCollector(this)) }
    paired
        .distinctUntilChanged()
        .collect { (device, apps) ->
            sink.onBannerShown(device, apps)
        }
}
