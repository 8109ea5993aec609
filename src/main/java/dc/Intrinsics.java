/*
 * Passes Kotlin's runtime null checks, equality and uninitialized-property error straight to
 * kotlin.jvm.internal.Intrinsics. Each exists under both a short name and its full name, so j
 * matches checkNotNullExpressionValue, k matches checkNotNullParameter, and i0 matches
 * throwUninitializedPropertyAccessException. M hands navigation to the app's UiHelpers.
 */
package dc;

/** R8's short names of Kotlin's Intrinsics, as its callers use them. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Throws NullPointerException naming the expression when value is null; otherwise does
     * nothing.
     */
    public static void j(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property, so it never returns
     * normally.
     */
    public static void i0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe: two nulls count as equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Navigates only while the current destination is the given one (a second tap does nothing). */
    public static void M(androidx.navigation.NavController navController, int fromDestinationId, androidx.navigation.NavDirections directions) {
        app.pelledor.utils.UiHelpers.navigate(navController, fromDestinationId, directions);
    }

    /**
     * Throws NullPointerException without a name in its message when value is null.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
