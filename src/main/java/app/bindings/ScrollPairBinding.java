/*
 * Binds a ScrollView root with a nested scrollView, four texts and a header background. The
 * caller's variant is only stored, because a() has a single default branch and root is already a
 * ScrollView. getScrollRoot returns the same object as getRoot, but typed as ScrollView.
 */
package app.bindings;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollPairBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ScrollView root;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView actionView;
    public final TextView handleView;
    public final TextView headerView;
    public final View headerBackground;

    public ScrollPairBinding(ScrollView rootView, ScrollView scrollView, TextView titleView, TextView actionView,
            TextView handleView, TextView headerView, View headerBackground, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.handleView = handleView;
        this.headerView = headerView;
        this.headerBackground = headerBackground;
    }

    public final View a() {
        int variant = this.variant;
        ScrollView root = this.root;
        switch (variant) {
            default: return root;
        }
    }

    public final ScrollView getScrollRoot() {
        return root;
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
