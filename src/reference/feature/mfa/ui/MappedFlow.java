/*
 * Flow adapter that collects its upstream through a StateMappingCollector, which wraps the
 * downstream collector together with the UiStateMapper given at construction. collect passes
 * COROUTINE_SUSPENDED back unchanged when the upstream collection suspends, so the caller resumes
 * later, and returns Unit once the upstream collect call has returned without suspending.
 */
package feature.mfa.ui;

import feature.mfa.mapper.UiStateMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    private Flow upstream;
    private UiStateMapper mapper;

    public MappedFlow(Flow source, UiStateMapper effectMapper) {
        this.upstream = source;
        this.mapper = effectMapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object e = this.upstream.collect(
                new StateMappingCollector(collector, this.mapper),
                $completion
        );
        return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
    }
}
