/*
 * Function1 that applies the captured string in a way chosen by kind. It tests string equality,
 * compares the first part of a Pair, runs the string as SQL on a SupportSQLiteDatabase, or
 * prefixes it to a line.
 */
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
                // areEqual does not throw on null: a null argument matches only a null value.
                return Boolean.valueOf(Intrinsics.areEqual((String) obj, value));
            case 1:
                kotlin.Pair it = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(
                        Intrinsics.areEqual(it.getFirst(), value));
            case 2:
                androidx.sqlite.db.SupportSQLiteDatabase it2 = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(it2, "db");
                // The value runs as one SQL statement, and the case returns null rather than a
                // Boolean.
                it2.execSQL(value);
                return null;
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "line");
                // Prefixes the value to the line, so value "> " with line "x" gives "> x".
                return value + it3;
        }
    }
}
