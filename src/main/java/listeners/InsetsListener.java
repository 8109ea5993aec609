/*
 * Pads the purchase screen's root view sideways by the system bars. It pads the app bar's top by
 * the status-bar inset, then stops the insets from reaching child views.
 */
package listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.pelledor.ui.fragments.ProFragment;

/**
 * The purchase screen's insets (kind 10): the screen keeps clear of the side bars, its app bar of
 * the status bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final ProFragment fragment;
    public final int kind;

    public InsetsListener(ProFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only left and right are replaced, while the view's own top and bottom padding is kept.
        // With bars 0/63/0/48 the root gains no side padding.
        view.setPadding(systemBars.left, view.getPaddingTop(), systemBars.right, view.getPaddingBottom());
        View appBar = fragment.binding.appBar;
        // The app bar's top padding becomes the bars' top inset, for example 63, and its other
        // three sides are unchanged.
        appBar.setPadding(appBar.getPaddingLeft(), systemBars.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        // Returning CONSUMED keeps children from applying the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }
}
