/*
 * Pairs a root view with one other view, and a() casts the root by variant: 0 to
 * CoordinatorLayout, 1 to TextView, 2 to LinearLayout, and any other value to MonthView. The
 * caller must pass a root of the matching class, because a mismatch makes getRoot throw
 * ClassCastException.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelledor.ui.MonthView;

public final class ViewPairBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final View root;
    public final View secondView;

    public ViewPairBinding(View rootView, View secondView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.secondView = secondView;
    }

    public final View a() {
        int variant = this.variant;
        View root = this.root;
        switch (variant) {
            case 0: return (CoordinatorLayout) root;
            case 1: return (TextView) root;
            case 2: return (LinearLayout) root;
            default: return (MonthView) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
