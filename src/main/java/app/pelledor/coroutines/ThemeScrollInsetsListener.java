/*
 * Listens to scrolling and window insets of the theme screen. The scroll position toggles the
 * fragment's show and hide animator sets. isBackgroundVisible tracks the current state, so the
 * sets run only when it changes. The system-bar insets are split between the scrolling view's side
 * padding and the app bar's top padding.
 */
package app.pelledor.coroutines;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import app.pelledor.ui.fragments.ThemeFragment;

public final class ThemeScrollInsetsListener
implements NestedScrollView.OnScrollChangeListener,
OnApplyWindowInsetsListener {
    public final ThemeFragment fragment;

    public ThemeScrollInsetsListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int n = ThemeFragment.initialValue;
        ThemeFragment themeFragment = this.fragment;
        // Any offset above zero counts as scrolled. Going from 0 to 40 starts the show set, while
        // going from 40 to 80 changes nothing.
        boolean scrolled = scrollY > 0;
        if (themeFragment.isBackgroundVisible != scrolled) {
            if (scrolled) {
                // The opposite set is ended first, which jumps it to its final values, so the two
                // sets never run at once. A set that is null is skipped.
                AnimatorSet hide = themeFragment.hideAnimatorSet;
                if (hide != null) {
                    hide.end();
                }
                AnimatorSet show = themeFragment.showAnimatorSet;
                if (show != null) {
                    show.start();
                }
            } else {
                AnimatorSet show = themeFragment.showAnimatorSet;
                if (show != null) {
                    show.end();
                }
                AnimatorSet hide = themeFragment.hideAnimatorSet;
                if (hide != null) {
                    hide.start();
                }
            }
            themeFragment.isBackgroundVisible = scrolled;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int n = ThemeFragment.initialValue;
        ThemeFragment themeFragment = this.fragment;
        // 7 = system bars
        Insets insets = windowInsets.getInsets(7);
        int n2 = view.getPaddingTop();
        n = view.getPaddingBottom();
        // Only left and right come from the insets; the view keeps its own top and bottom padding.
        view.setPadding(insets.left, n2, insets.right, n);
        View appBarLayout = themeFragment.binding.appBar;
        n2 = appBarLayout.getPaddingLeft();
        n = appBarLayout.getPaddingRight();
        int n3 = appBarLayout.getPaddingBottom();
        // The top inset goes to the app bar instead, which keeps its other padding.
        appBarLayout.setPadding(n2, insets.top, n, n3);
        // Returning CONSUMED stops child views from receiving these insets again.
        return WindowInsetsCompat.CONSUMED;
    }
}
