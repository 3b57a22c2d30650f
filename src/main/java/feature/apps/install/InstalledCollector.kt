package feature.apps.install

import kotlinx.coroutines.flow.FlowCollector

internal class InstalledCollector(
    private val store: AppListPresenter
) : FlowCollector<Pair<String, List<Device>>> {
    /**
     * The pair's string becomes the title and its list the content.
     */
    override suspend fun emit(value: Pair<String, List<Device>>) {
        store.emitEvent(TitledListEvent(value.first, value.second))
    }

}
