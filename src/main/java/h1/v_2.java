package h1;

import app.pelledor.navigation.NavCallbackLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * R8's short name of NavCallbackLambda, as the date pickers' callers build it: the same case and
 * captured values, handed on to it.
 */
public final class v_2 extends Lambda implements Function1 {
    public final NavCallbackLambda lambda;

    public v_2(int caseIndex, Object capturedFirst, Object capturedSecond) {
        super(1);
        this.lambda = new NavCallbackLambda(caseIndex, capturedFirst, capturedSecond);
    }

    @Override
    public final Object invoke(Object value) {
        return lambda.invoke(value);
    }
}
