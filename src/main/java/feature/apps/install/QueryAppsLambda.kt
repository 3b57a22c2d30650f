package feature.apps.install

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.Flow

/**
 * Runs an app search for a udid and tags every result list with that udid.
 */
internal class QueryAppsLambda(
    private val presenter: AppListPresenter
) : suspend (String) -> Flow<Pair<String, List<TinkoffApp>>> {
    override suspend operator fun invoke(udid: String): Flow<Pair<String, List<TinkoffApp>>> {
        return DeviceAppsFlow(presenter.installedAppsFlow(udid), udid)
    }

}
