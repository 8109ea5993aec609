package fd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * R8's short name of Kotlin's SuspendLambda, the base of a compiled suspend lambda: Kotlin code
 * can't extend the standard library's internal class, so its callers extend it through this one.
 */
public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
