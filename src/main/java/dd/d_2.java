package dd;

import kotlin.coroutines.Continuation;

/** R8's short name of Kotlin's Continuation, the completion that the hand-written frames take. */
public interface d_2 extends Continuation<Object> {
}
