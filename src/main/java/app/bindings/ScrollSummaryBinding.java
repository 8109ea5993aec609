/*
 * Holds a root, two texts and an action view, and its one constructor fixes variant 3 with a
 * NestedScrollView root. a() maps variants 0 to 2 to getLinearRoot and any other value to a
 * NestedScrollView cast. For instances from this constructor, getRoot therefore returns the
 * NestedScrollView.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ScrollSummaryBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View actionView;

    public ScrollSummaryBinding(NestedScrollView rootView, TextView primaryText, TextView secondaryText, TextView actionView) {
        variant = 3;
        this.root = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionView = actionView;
    }

    public final View a() {
        switch (variant) {
            case 0: return getLinearRoot();
            case 1: return getLinearRoot();
            case 2: return getLinearRoot();
            default: return (NestedScrollView) root;
        }
    }

    /**
     * Casts root to LinearLayout on every branch, so it only succeeds when root is a LinearLayout.
     * An instance built with the NestedScrollView constructor has variant 3 and is served by the
     * other branch of a().
     */
    public final LinearLayout getLinearRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0: return (LinearLayout) root;
            case 1: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
