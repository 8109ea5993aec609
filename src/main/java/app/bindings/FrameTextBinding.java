/*
 * Binds two layout families into one class. One is a ScrollView-rooted form with a text input,
 * whose variant (0 or 1) comes from the caller; the other is a FrameLayout with four images and a
 * RelativeLayout header, fixed at variant 2. root is typed FrameLayout because ScrollView extends
 * it. getRoot calls a(), which hands variants 0 and 1 to getScrollRoot and returns root directly
 * otherwise.
 */
package app.bindings;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class FrameTextBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final FrameLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View headerView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The caller's variant should be 0 or 1 here so that a() routes through getScrollRoot. Any
     * higher value returns root as a FrameLayout, which the ScrollView also is.
     */
    public FrameTextBinding(ScrollView rootView, ScrollView firstView, TextInputLayout secondView, TextView titleView,
            TextView subtitleView, TextView thirdView, TextView fourthView, View headerView, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.headerView = headerView;
    }

    public FrameTextBinding(FrameLayout rootView, ImageView firstView, ImageView secondView, ImageView thirdView,
            ImageView fourthView, RelativeLayout headerView, TextView titleView, TextView subtitleView) {
        variant = 2;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public final View a() {
        switch (variant) {
            case 0: return getScrollRoot();
            case 1: return getScrollRoot();
            default: return root;
        }
    }

    /**
     * Both branches cast the FrameLayout field to ScrollView, which succeeds only for instances
     * built by the scroll constructor; a variant 2 instance holds a plain FrameLayout.
     */
    public final ScrollView getScrollRoot() {
        int variant = this.variant;
        FrameLayout root = this.root;
        switch (variant) {
            case 0: return (ScrollView) root;
            default: return (ScrollView) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
