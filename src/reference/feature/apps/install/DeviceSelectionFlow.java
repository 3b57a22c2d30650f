/*
 * Flow wrapper that, when collected, collects the upstream flow into a PairingCollector built from
 * the downstream collector and the stored id list.
 */
package feature.apps.install;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceSelectionFlow implements Flow {
    private List ids;
    private Flow upstream;

    public DeviceSelectionFlow(Flow flow, List list) {
        this.upstream = flow;
        this.ids = list;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect((FlowCollector) new PairingCollector(flowCollector, this.ids), continuation);
        // If upstream suspends, the COROUTINE_SUSPENDED marker is handed back unchanged so the
        // caller suspends as well; otherwise collection has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
