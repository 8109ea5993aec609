package k1;

import io.ktor.http.HeadersBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * R8's merged two-argument lambda, as NavCallbackLambda's case 14 builds it: id 6 appends each
 * header name's values to the target HeadersBuilder.
 */
public final class q0_2 extends Lambda implements Function2 {
    public final Object target;
    public final int id;

    public q0_2(Object target, int id) {
        super(2);
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object invoke(Object name, Object values) {
        ((HeadersBuilder) target).appendAll((String) name, (List<String>) values);
        return Unit.INSTANCE;
    }
}
