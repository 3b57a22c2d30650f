/*
 * A Flow that wraps an upstream flow and a query string. Collecting it collects the upstream
 * through a StringPairCollector built from the downstream collector and the query, so each
 * upstream value reaches the caller only through that collector.
 */
package feature.apps.install;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceAppsFlow implements Flow {
    private String query;
    private Flow upstream;

    public DeviceAppsFlow(Flow flow, String str) {
        this.upstream = flow;
        this.query = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect((FlowCollector) new StringPairCollector(flowCollector, this.query), continuation);
        // A suspended collect passes the COROUTINE_SUSPENDED marker back unchanged so the
        // coroutine can resume later; any other result means collection ended, and Unit is
        // returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
