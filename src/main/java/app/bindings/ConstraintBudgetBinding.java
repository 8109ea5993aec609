/*
 * Holds the views of one inflated layout in typed public fields, with variant telling which layout
 * it is. Two constructors fill the same fields: the general one takes the variant from the caller,
 * and the ConstraintLayout one fixes it at 1. getRoot delegates to a(), which casts root to a
 * ScrollView for variant 0 and otherwise goes through getConstraintRoot for a ConstraintLayout.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ConstraintBudgetBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final ViewGroup secondRoot;
    public final View iconView;
    public final TextView titleView;
    public final TextView detailView;
    public final TextView subtitleView;
    public final View progressView;

    /**
     * The caller must pass a variant that matches rootView's class, because a() later casts root
     * by variant and a mismatch throws ClassCastException; for example, variant 0 needs a
     * ScrollView root.
     */
    public ConstraintBudgetBinding(ViewGroup rootView, ViewGroup secondRoot, View iconView, TextView titleView,
            TextView detailView, TextView subtitleView, View progressView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.secondRoot = secondRoot;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.progressView = progressView;
    }

    /**
     * Fixes variant at 1, so root is a ConstraintLayout for instances built here. Note that the
     * parameter order differs from the field order, with iconView coming after the three text
     * views.
     */
    public ConstraintBudgetBinding(ConstraintLayout rootView, ConstraintLayout secondRoot, TextView titleView,
            TextView detailView, TextView subtitleView, TextView iconView, View progressView) {
        variant = 1;
        this.root = rootView;
        this.secondRoot = secondRoot;
        this.titleView = titleView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.progressView = progressView;
    }

    public final View a() {
        switch (variant) {
            case 0: return (ScrollView) root;
            case 1: return getConstraintRoot();
            default: return getConstraintRoot();
        }
    }

    /**
     * Casts root to ConstraintLayout on every branch, so it is only valid when root really is a
     * ConstraintLayout; a variant 0 instance holds a ScrollView there.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 1: return (ConstraintLayout) root;
            default: return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
