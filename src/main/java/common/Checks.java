package common;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The app's snackbar helper. */
public final class Checks {
    private Checks() {
    }

    /**
     * Shows message in a short snackbar on view, above anchor when one is given. mask is the
     * callers' default-argument mask; the anchor alone decides.
     */
    public static void showSnackbar(View view, String message, View anchor, int mask) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        if (anchor != null) snackbar.setAnchorView(anchor);
        snackbar.show();
    }
}
