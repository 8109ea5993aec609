package helpers;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import app.pelledor.utils.UiHelpers;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class UiExtensions {
    private UiExtensions() {
    }

    public static void hideKeyboard(View view) {
        UiHelpers.hideKeyboard(view);
    }

    public static void navigateSafe(NavController navController, int fromDestinationId, NavDirections directions) {
        UiHelpers.navigate(navController, fromDestinationId, directions);
    }
}
