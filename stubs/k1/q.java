package k1;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Ktor's internal defaultTransformers response interceptor (R8's k1.q), which the
 * served library keeps private: it proceeds with nothing done. No built code installs it.
 */
public final class q implements Function3 {
    public q(kotlin.coroutines.Continuation completion) {
    }

    @Override
    public Object invoke(Object context, Object subject, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
