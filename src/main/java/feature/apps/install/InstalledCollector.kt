/*
 * Forwards each emitted pair of string key and app list to the presenter as an InstalledAppsLoaded
 * action.
 */
package feature.apps.install

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.FlowCollector

internal class InstalledCollector(
    private val presenter: AppListPresenter
) : FlowCollector<Pair<String, List<TinkoffApp>>> {
    override suspend fun emit(value: Pair<String, List<TinkoffApp>>) {
        presenter.sendAction(InstalledAppsLoaded(value.first, value.second))
    }

}
