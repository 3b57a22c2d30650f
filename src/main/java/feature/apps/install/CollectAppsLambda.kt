package feature.apps.install

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Collects the installed apps for each distinct deviceFlow value into InstalledAppsLoaded messages.
 */
internal class CollectAppsLambda(
    private val presenter: AppListPresenter
) : suspend (CoroutineScope) -> Unit
{

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.deviceFlow.observe()
            .distinctUntilChanged()
            .flatMapMerge(transform = QueryAppsLambda(presenter))
            .collect(InstalledCollector(presenter))
    }

}
