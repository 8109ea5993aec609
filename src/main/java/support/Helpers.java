package support;

import kotlin.jvm.internal.Intrinsics;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Helpers {
    private Helpers() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** prefix followed by value, as Kotlin's string templates join them. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
