/*
 * Static pass-throughs to Kotlin's Intrinsics: areEqual treats two nulls as equal and otherwise
 * calls the first value's equals, and each check throws when its value is null, naming the
 * expression or parameter.
 */
package helpers;

import kotlin.jvm.internal.Intrinsics;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Utils {
    private Utils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * This never returns normally: it always throws, naming the property that was read before
     * being set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
