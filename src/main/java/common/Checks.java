package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.pelledor.utils.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

/** The snackbar helper and Kotlin's checks under the names their callers use. */
public final class Checks {
    private Checks() {
    }

    /**
     * Shows message in a snackbar on view, above anchor when one is given. mask is the callers'
     * default-argument mask; the anchor alone decides.
     */
    public static void showSnackbar(View view, String message, View anchor, int mask) {
        UiHelpers.showMessage(view, message, anchor);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
