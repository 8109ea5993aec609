package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
