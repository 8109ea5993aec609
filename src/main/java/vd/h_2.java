package vd;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

/** R8's short name of kotlinx.coroutines' CancellableContinuation: n is resume with a cancel handler. */
public interface h_2 extends CancellableContinuation {
    default void n(Object value, Function1 onCancellation) {
        resume(value, onCancellation);
    }
}
