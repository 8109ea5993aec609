package app.helpers;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController findController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
