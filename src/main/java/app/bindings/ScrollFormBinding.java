/*
 * Binds three ScrollView-rooted form layouts that share a nested scrollView and four texts, with
 * each constructor fixing its variant. Variant 2 has a text input, 1 a rating bar, and 0 two
 * images with a ViewPager2. root is typed ScrollView in every case, so a() and getScrollRoot
 * return the same field with no cast, and getRoot delegates to a(). firstView, secondView and
 * thirdView are typed View because their widgets differ by variant.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ScrollView root;
    public final View firstView;
    public final View secondView;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView messageView;
    public final View extraView;
    public final View thirdView;

    /**
     * In variant 2, firstView is a TextInputLayout, and secondView and thirdView are TextViews.
     */
    public ScrollFormBinding(ScrollView rootView, ScrollView scrollView, TextInputLayout firstView, TextView titleView,
            TextView subtitleView, TextView captionView, TextView messageView, TextView secondView, TextView thirdView,
            View extraView) {
        variant = 2;
        this.root = rootView;
        this.scrollView = scrollView;
        this.firstView = firstView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.messageView = messageView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extraView = extraView;
    }

    /**
     * In variant 1, firstView is an AppCompatRatingBar, and the remaining slots hold the same
     * widget types as in variant 2.
     */
    public ScrollFormBinding(ScrollView rootView, AppCompatRatingBar firstView, ScrollView scrollView,
            TextView titleView, TextView subtitleView, TextView captionView, TextView messageView, TextView secondView,
            TextView thirdView, View extraView) {
        variant = 1;
        this.root = rootView;
        this.firstView = firstView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.messageView = messageView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extraView = extraView;
    }

    /**
     * In variant 0, firstView and secondView are ImageViews and thirdView is a ViewPager2, so
     * casting thirdView or secondView to TextView is valid only in variants 1 and 2.
     */
    public ScrollFormBinding(ScrollView rootView, ImageView firstView, ImageView secondView, ScrollView scrollView,
            TextView titleView, TextView subtitleView, TextView captionView, TextView messageView, View extraView,
            ViewPager2 thirdView) {
        variant = 0;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.messageView = messageView;
        this.extraView = extraView;
        this.thirdView = thirdView;
    }

    public final View a() {
        int variant = this.variant;
        ScrollView root = this.root;
        switch (variant) {
            default: return root;
        }
    }

    /**
     * Returns the root already typed as ScrollView, sparing callers the cast they would need on
     * the View that getRoot returns.
     */
    public final ScrollView getScrollRoot() {
        return root;
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
