/*
 * Wraps a flow and picks how it is collected by id. Ids 0 to 5 send the target flow's values
 * through a MappingCollector built with that id. Any other id uses a TransformFlow collector with
 * a fresh ValueRef. collect returns the suspension marker when the upstream collection suspends,
 * and Unit otherwise.
 */
package app.pelledor.lambdas;

import dd.Continuation;

import ed.CoroutineSingletons;

import md.ValueRef;

import yd.Flow;
import yd.FlowCollector;
import yd.TransformFlow;

import zc.Unit;

public final class SwitchingFlow implements Flow {
    public final int id;
    public final Flow target;

    public SwitchingFlow(Flow flow, int i) {
        this.id = i;
        this.target = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int i = this.id;
        Flow flow = this.target;
        switch (i) {
            case 0: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 0), continuation);
                // Passing the suspension marker through lets the caller suspend; any other
                // upstream result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 1: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 2: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 2), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 3: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 3), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 4: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 4), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 5: {
                Object collect = flow.collect(new MappingCollector(flowCollector, 5), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            default: {
                // A new ValueRef per collect call keeps state from one collection out of the next.
                ValueRef first = new ValueRef();
                Object collect = flow.collect(new TransformFlow(flowCollector, first, 1), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
