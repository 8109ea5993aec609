package common;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
