/*
 * Static wrappers over Kotlin's runtime null checks and equality and over view binding's child
 * lookup. The class shares Kotlin's Intrinsics name, so its own calls spell the library class out
 * in full.
 */
package common;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkValueNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Null-safe: two nulls are equal, null against non-null is not, otherwise equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
