package frames;

import kotlin.coroutines.Continuation;

/** A continuation, under the name the merged helpers take. */
public interface SuspendFrame<T> extends Continuation<T> {
}
