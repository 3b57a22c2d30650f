package feature.apps.install

import kotlinx.coroutines.flow.Flow

/**
 * Runs an app search for a query and tags every result list with that query.
 */
internal class QueryAppsLambda(
    private val store: AppListPresenter
) : suspend (String) -> Flow<Pair<String, List<Device>>> {
    override suspend operator fun invoke(query: String): Flow<Pair<String, List<Device>>> {
        return SearchFlow(store.tracker.searchApps(query), query)
    }

}
