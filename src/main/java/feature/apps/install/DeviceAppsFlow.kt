/*
 * Turns one device's installed-apps flow into a flow of (UDID, apps) pairs; each upstream list
 * goes to StringPairCollector together with the fixed UDID.
 */
package feature.apps.install

import core.appgroups.TinkoffApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceAppsFlow(
    private val upstream: Flow<List<TinkoffApp>>,
    private val udid: String
) : Flow<Pair<String, List<TinkoffApp>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, List<TinkoffApp>>>) {
        upstream.collect(StringPairCollector(collector, udid))
    }
}
