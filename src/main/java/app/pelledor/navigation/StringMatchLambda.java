package app.pelledor.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringMatchLambda extends Lambda
        implements Function1 {
    public final int kind;
    public final String value;

    public StringMatchLambda(String value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return Boolean.valueOf(Intrinsics.areEqual((String) obj, value));
            case 1:
                zc.h_2 it = (zc.h_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(
                        Intrinsics.areEqual(it.a, value));
            case 2:
                a2.b_2 it2 = (a2.b_2) obj;
                Intrinsics.checkNotNullParameter(it2, "db");
                it2.p(value);
                return null;
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "line");
                return value + it3;
        }
    }
}
