package k1;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for R8's merge of Ktor's internal defaultTransformers interceptors (ids 4 and 5),
 * which the served library keeps private: it proceeds with nothing done. No built code installs it.
 */
public final class r_2 implements Function3 {
    public final int id;

    public r_2(int id, kotlin.coroutines.Continuation completion) {
        this.id = id;
    }

    @Override
    public Object invoke(Object context, Object subject, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
