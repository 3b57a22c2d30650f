/*
 * Polls BundleSearchService for the bundle list of one device udid and emits each result to the
 * collector, waiting two seconds between polls.
 */
package feature.apps.data.service

import core.appgroups.TinkoffApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Эмитит список бандлов и ждёт 2 секунды, в бесконечном цикле. */
internal class PollingFlow(
    private val runner: BundleSearchService,
    private val udid: String,
) {
    suspend operator fun invoke(collector: FlowCollector<List<TinkoffApp>>) {
        while (true) {
            val bundles = runner.loadBundles(udid)
            collector.emit(bundles)
            // The loop has no exit of its own; it stops only when a call throws, such as on
            // cancellation.
            delay(2000L)
        }
    }
}
