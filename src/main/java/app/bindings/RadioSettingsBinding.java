/*
 * Packs four different settings layouts into one set of positional fields, with one constructor
 * per variant. Variant 1 is a ScrollView with radio buttons and a text input, 0 a NestedScrollView
 * with three RecyclerViews, 2 a coordinator list with an app bar and a floating action button, and
 * 3 a coordinator screen with color and icon pickers. One field can hold unrelated widgets across
 * variants; secondView, for example, is a radio button, a RecyclerView or an AppBarLayout, so
 * callers must branch on variant before casting. getRoot goes through a(), which casts root per
 * variant and sends 2 and 3 through getCoordinatorRoot.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.ui.ColorPickerView;
import app.pelledor.ui.IconPickerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

public final class RadioSettingsBinding implements i2.a_2 {
    // Selects which of the merged layouts this binding holds.
    public final int variant;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View detailView;
    public final View footerView;
    public final View sixthView;
    public final View seventhView;
    public final View extraView;

    /**
     * In variant 1, firstView and secondView are radio buttons, thirdView is a RadioGroup, and
     * fourthView is a ScrollView that is a separate object from root.
     */
    public RadioSettingsBinding(ScrollView rootView, MaterialRadioButton firstView, MaterialRadioButton secondView,
            RadioGroup thirdView, ScrollView fourthView, TextInputLayout fifthView, TextView titleView,
            TextView subtitleView, TextView detailView, TextView footerView, TextView sixthView, TextView seventhView,
            View extraView) {
        variant = 1;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.extraView = extraView;
    }

    /**
     * In variant 0, secondView, thirdView and fourthView are all RecyclerViews, and fifthView is a
     * plain View passed last.
     */
    public RadioSettingsBinding(NestedScrollView rootView, ConstraintLayout firstView, RecyclerView secondView,
            RecyclerView thirdView, RecyclerView fourthView, TextView titleView, TextView subtitleView,
            TextView detailView, TextView footerView, TextView sixthView, TextView seventhView, View extraView,
            View fifthView) {
        variant = 0;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.extraView = extraView;
        this.fifthView = fifthView;
    }

    /**
     * In variant 2, root is the outer CoordinatorLayout, sixthView an inner CoordinatorLayout and
     * fifthView the MaterialToolbar; the parameter order differs from the field order.
     */
    public RadioSettingsBinding(CoordinatorLayout rootView, AppBarLayout thirdView, ConstraintLayout firstView,
            ConstraintLayout fourthView, CoordinatorLayout sixthView, FloatingActionButton seventhView,
            ImageView extraView, RecyclerView secondView, MaterialToolbar fifthView, TextView titleView,
            TextView subtitleView, TextView detailView, TextView footerView) {
        variant = 2;
        this.root = rootView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.extraView = extraView;
        this.secondView = secondView;
        this.fifthView = fifthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    /**
     * Variant 3 differs from the others: the outer CoordinatorLayout is passed as firstView while
     * root receives a NestedScrollView, so the root field and the view that getRoot returns are
     * different objects here.
     */
    public RadioSettingsBinding(CoordinatorLayout firstView, AppBarLayout secondView, ColorPickerView thirdView,
            CoordinatorLayout fourthView, IconPickerView detailView, ImageView footerView, NestedScrollView rootView,
            TextInputLayout sixthView, TextInputLayout seventhView, MaterialToolbar fifthView, TextView titleView,
            TextView subtitleView, View extraView) {
        variant = 3;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.root = rootView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.fifthView = fifthView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    /**
     * For example, a variant 3 instance returns firstView from here, not root, because the default
     * branch of getCoordinatorRoot reads firstView; variant 2 returns root cast to
     * CoordinatorLayout.
     */
    public final View a() {
        int variant = this.variant;
        ViewGroup root = this.root;
        switch (variant) {
            case 0: return (NestedScrollView) root;
            case 1: return (ScrollView) root;
            case 2: return getCoordinatorRoot();
            case 3: return getCoordinatorRoot();
            default: return (LinearLayout) root;
        }
    }

    /**
     * Only variant 2 reads root, and every other variant reads firstView. firstView is a
     * CoordinatorLayout only in variant 3, so this fits variants 2 and 3 alone.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 2: return (CoordinatorLayout) root;
            default: return (CoordinatorLayout) firstView;
        }
    }

    @Override
    public final View getRoot() {
        return a();
    }
}
