package feature.apps.install

import kotlinx.coroutines.flow.FlowCollector

/**
 * Tags each emitted device list with a fixed name before passing it on.
 */
class StringPairCollector(
    private val collector: FlowCollector<Pair<String, List<Device>>>,
    private val name: String
) : FlowCollector<List<Device>> {
    override suspend fun emit(value: List<Device>) {
        collector.emit(Pair(name, value))
    }
}
