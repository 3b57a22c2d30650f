/*
 * Flow adapter that collects its upstream through a LabelMappingCollector, which wraps the
 * downstream collector together with the EventMapper given at construction. collect passes
 * COROUTINE_SUSPENDED back unchanged when the upstream collection suspends, so the caller resumes
 * later, and returns Unit once the upstream collect call has returned without suspending.
 */
package feature.mfa.ui;

import feature.mfa.mapper.EventMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow implements Flow {

    private Flow upstream;
    private EventMapper mapper;

    public ConvertedFlow(Flow source, EventMapper actionMapper) {
        this.upstream = source;
        this.mapper = actionMapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object e = this.upstream.collect(
                new LabelMappingCollector(collector, this.mapper),
                $completion
        );
        return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
    }
}
