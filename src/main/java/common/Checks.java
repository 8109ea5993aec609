package common;

import android.view.View;

import app.pelledor.utils.UiHelpers;

/** The snackbar helper under the name its Kotlin-default callers use. */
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
}
