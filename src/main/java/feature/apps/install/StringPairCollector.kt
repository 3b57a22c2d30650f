package feature.apps.install

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tags each emitted app list with a fixed name before passing it on.
 */
class StringPairCollector(
    private val collector: FlowCollector<Pair<String, List<TinkoffApp>>>,
    private val name: String
) : FlowCollector<List<TinkoffApp>> {
    override suspend fun emit(value: List<TinkoffApp>) {
        collector.emit(Pair(name, value))
    }
}
