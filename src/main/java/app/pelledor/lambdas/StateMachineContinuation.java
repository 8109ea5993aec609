/*
 * Resumption frame for MappingCollector.emit: on resume it saves the result, sets label's sign bit
 * and calls emit again with a null value and this frame.
 */
package app.pelledor.lambdas;

import dd.Continuation;

public final class StateMachineContinuation extends fd.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public StateMachineContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
