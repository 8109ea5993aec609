/*
 * Static forwarders to Kotlin's runtime null checks and to ViewBindings' child lookup, for code
 * that calls them by these names.
 */
package support;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Checks {
    private Checks() {
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        // Returns null when no view with that id lies under rootView, so callers must check the
        // result.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws, naming propertyName as an uninitialized lateinit property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
