/*
 * Holds either of two unrelated layouts in positional fields. Variant 0 is a ScrollView with six
 * radio buttons, a RadioGroup and texts; variant 1 is a coordinator list with a collapsing
 * toolbar, a floating action button, a progress indicator and a RecyclerView. Both constructors
 * hard-code their variant, and a() uses it to cast root to ScrollView for 0 and to
 * CoordinatorLayout otherwise. Because one field can hold different widgets per variant, such as
 * seventhView being a RadioGroup in 0 and a CircularProgressIndicator in 1, code must check
 * variant before any cast.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.ui.MyAppBarLayout;
import app.pelledor.ui.MyLinearLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ScrollOptionsBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    /**
     * Typed ViewGroup so that it can hold a ScrollView in variant 0 and a MyAppBarLayout in
     * variant 1.
     */
    public final ViewGroup appBarView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final View eighthView;
    public final View ninthView;
    public final View extraView;

    /**
     * In variant 0, appBarView receives a second ScrollView rather than an app bar, and eighthView
     * and ninthView are TextViews.
     */
    public ScrollOptionsBinding(ScrollView rootView, MaterialRadioButton firstView, MaterialRadioButton secondView,
            MaterialRadioButton thirdView, MaterialRadioButton fourthView, MaterialRadioButton fifthView,
            MaterialRadioButton sixthView, RadioGroup seventhView, ScrollView appBarView, TextView titleView,
            TextView subtitleView, TextView detailView, TextView eighthView, TextView ninthView, View extraView) {
        variant = 0;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.appBarView = appBarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.extraView = extraView;
    }

    /**
     * In variant 1, eighthView is the RecyclerView, ninthView a FrameLayout, secondView an inner
     * CoordinatorLayout and fifthView a MyLinearLayout.
     */
    public ScrollOptionsBinding(CoordinatorLayout rootView, MyAppBarLayout appBarView,
            CollapsingToolbarLayout firstView, CoordinatorLayout secondView, FloatingActionButton thirdView,
            FrameLayout fourthView, MyLinearLayout fifthView, LinearLayout sixthView,
            CircularProgressIndicator seventhView, RecyclerView eighthView, TextView titleView, TextView subtitleView,
            TextView detailView, FrameLayout ninthView, View extraView) {
        variant = 1;
        this.root = rootView;
        this.appBarView = appBarView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.ninthView = ninthView;
        this.extraView = extraView;
    }

    /**
     * Any variant other than 0 is treated as a coordinator root. The constructors set only 0 and
     * 1, so variant 1 is the case that reaches the default branch.
     */
    public final View a() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0: return (ScrollView) root;
            default: return (CoordinatorLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
