package contextfix;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class GetContextFix {
    private GetContextFix() {
    }

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
