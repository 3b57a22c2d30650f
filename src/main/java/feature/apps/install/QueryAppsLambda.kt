package feature.apps.install

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.Flow

/**
 * Runs an app search for a query and tags every result list with that query.
 */
internal class QueryAppsLambda(
    private val store: AppListPresenter
) : suspend (String) -> Flow<Pair<String, List<TinkoffApp>>> {
    override suspend operator fun invoke(query: String): Flow<Pair<String, List<TinkoffApp>>> {
        return SearchFlow(store.appFlowSource(query), query)
    }

}
