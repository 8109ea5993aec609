/*
 * Maps the views of three related detail layouts into one class, and each constructor hard-codes
 * its variant. Variant 0 is a coordinator screen with a slider and a pager, variant 1 a
 * coordinator screen with a color picker and two text inputs, and variant 2 a linear layout of
 * images and texts. Fields shared between layouts are typed as View or ViewGroup, so a caller must
 * know the variant before casting a field to a concrete widget type. getRoot goes through a(),
 * which returns a CoordinatorLayout for variants 0 and 1 and a LinearLayout for 2.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.pelledor.ui.ColorPickerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

public final class CoordinatorDetailBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final ConstraintLayout headerLayout;
    public final ViewGroup contentLayout;
    public final ImageView iconView;
    public final View panelView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final View appBarView;
    public final View scrollContent;
    public final View sliderView;
    public final View toolbarView;
    public final View pagerView;

    /**
     * Variant 2 has a LinearLayout root. Every slot that holds an app bar, scroll content, slider,
     * toolbar or pager in the coordinator variants holds a TextView here, so those fields must not
     * be cast to their coordinator types.
     */
    public CoordinatorDetailBinding(LinearLayout rootView, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
            ImageView iconView, ImageView panelView, TextView titleView, TextView subtitleView, TextView captionView,
            TextView appBarView, TextView scrollContent, TextView sliderView, TextView toolbarView, TextView pagerView) {
        variant = 2;
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.panelView = panelView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.appBarView = appBarView;
        this.scrollContent = scrollContent;
        this.sliderView = sliderView;
        this.toolbarView = toolbarView;
        this.pagerView = pagerView;
    }

    /**
     * In variant 0, sliderView is a material Slider, pagerView a ViewPager2 and panelView an
     * ImageView.
     */
    public CoordinatorDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarView, ConstraintLayout headerLayout,
            CoordinatorLayout contentLayout, ImageView iconView, ImageView panelView, NestedScrollView scrollContent,
            Slider sliderView, MaterialToolbar toolbarView, TextView titleView, TextView subtitleView,
            TextView captionView, ViewPager2 pagerView) {
        variant = 0;
        this.root = rootView;
        this.appBarView = appBarView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.panelView = panelView;
        this.scrollContent = scrollContent;
        this.sliderView = sliderView;
        this.toolbarView = toolbarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.pagerView = pagerView;
    }

    /**
     * In variant 1, panelView holds a ColorPickerView, while sliderView and pagerView both hold
     * TextInputLayouts. Code that reads those fields as a slider or a pager must check that
     * variant is 0 first.
     */
    public CoordinatorDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarView, ConstraintLayout headerLayout,
            ColorPickerView panelView, CoordinatorLayout contentLayout, ImageView iconView,
            NestedScrollView scrollContent, TextInputLayout sliderView, TextInputLayout pagerView,
            MaterialToolbar toolbarView, TextView titleView, TextView subtitleView, TextView captionView) {
        variant = 1;
        this.root = rootView;
        this.appBarView = appBarView;
        this.headerLayout = headerLayout;
        this.panelView = panelView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.scrollContent = scrollContent;
        this.sliderView = sliderView;
        this.pagerView = pagerView;
        this.toolbarView = toolbarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    /**
     * Variants 0 and 1 both have a CoordinatorLayout root and share getCoordinatorRoot. Any other
     * variant falls to the LinearLayout cast, and only variant 2 is set by a constructor besides 0
     * and 1.
     */
    public final View a() {
        switch (variant) {
            case 0: return getCoordinatorRoot();
            case 1: return getCoordinatorRoot();
            default: return (LinearLayout) root;
        }
    }

    /**
     * Both branches perform the same cast, so the result depends only on root being a
     * CoordinatorLayout. That holds for variants 0 and 1, while a variant 2 instance has a
     * LinearLayout root.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        int currentVariant = variant;
        ViewGroup root = this.root;
        switch (currentVariant) {
            case 0: return (CoordinatorLayout) root;
            default: return (CoordinatorLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
