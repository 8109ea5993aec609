package continuations;

import kotlin.coroutines.Continuation;

/** A continuation, under the name the merged helpers take. */
public interface Resumable<T> extends Continuation<T> {
}
