/*
 * Static pass-throughs to Kotlin's Intrinsics, a view-binding lookup and a view height setter.
 * Equality treats two nulls as equal, and each null check throws with the expression or parameter
 * name in its message.
 */
package kotlinutil;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtilsKt;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Searches only the root's children and their descendants, not the root itself. It returns
     * null when no view has the id or the root is not a group, and the type argument is an
     * unchecked cast.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Always throws, so code after the call is unreachable.
     */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void setHeight(View view, int height) {
        ViewUtilsKt.setHeight(view, height);
    }
}
