package app.pelledor.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

/**
 * Small view helpers: navigation that runs only from the screen that asks for it (so a double tap
 * cannot navigate twice), and hiding the soft keyboard.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static void navigate(NavController navController, int fromDestinationId, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == fromDestinationId) {
            navController.navigate(directions);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows message in a snackbar over root, above anchor when one is given. */
    public static void showMessage(View root, String message, View anchor) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).setAnchorView(anchor).show();
    }
}
