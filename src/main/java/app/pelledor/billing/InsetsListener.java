/*
 * Lays the settings screen out edge to edge by turning the system bar insets into padding, and
 * also formats the opacity slider's labels. The horizontal insets pad the root view and the top
 * inset pads the app bar. The bottom inset pads both the scroll content and the actions layout.
 * Each view keeps its other padding sides. It reads the activity's binding, so insets must not
 * arrive before that field is set.
 */
package app.pelledor.billing;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.pelledor.AppWidgetSettingsActivity;

import app.bindings.CoordinatorDetailBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.graphics.Insets;

import com.google.android.material.slider.LabelFormatter;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import helpers.Utils;

public final class InsetsListener implements OnApplyWindowInsetsListener, LabelFormatter {
    public final AppWidgetSettingsActivity activity;

    public InsetsListener(AppWidgetSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = AppWidgetSettingsActivity.defaultValue;
        AppWidgetSettingsActivity appWidgetSettingsActivity = this.activity;
        Utils.checkParameter(appWidgetSettingsActivity, "this$0");
        Utils.checkParameter(view, "view");
        // 7 selects the system bars insets
        Insets insets = windowInsets.getInsets(7);
        Utils.checkExpression(insets, "windowInsets.getInsets(systemBars())");
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        // Only left and right come from the insets here; the root's top and bottom padding are
        // kept, since the app bar and the bottom views take those insets.
        view.setPadding(insets.left, paddingTop, insets.right, paddingBottom);
        CoordinatorDetailBinding binding = appWidgetSettingsActivity.binding;
        if (binding == null) {
            Utils.throwUninitialized("binding");
            throw null;
        }
        AppBarLayout appBarLayout = (AppBarLayout) binding.appBarView;
        Utils.checkExpression(appBarLayout, "binding.appBarLayout");
        int paddingLeft = appBarLayout.getPaddingLeft();
        int paddingRight = appBarLayout.getPaddingRight();
        int paddingBottom2 = appBarLayout.getPaddingBottom();
        // The top inset goes to the app bar so its content sits below the top system bar.
        appBarLayout.setPadding(paddingLeft, insets.top, paddingRight, paddingBottom2);
        CoordinatorDetailBinding binding2 = appWidgetSettingsActivity.binding;
        if (binding2 == null) {
            Utils.throwUninitialized("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) binding2.scrollContent;
        Utils.checkExpression(nestedScrollView, "binding.nestedScrollView");
        // The bottom inset is set on the scroll view and again on the actions layout below, so
        // each clears the bottom system bar.
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), nestedScrollView.getPaddingTop(), nestedScrollView.getPaddingRight(), insets.bottom);
        CoordinatorDetailBinding binding3 = appWidgetSettingsActivity.binding;
        if (binding3 == null) {
            Utils.throwUninitialized("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding3.headerLayout;
        Utils.checkExpression(constraintLayout, "binding.clActions");
        constraintLayout.setPadding(constraintLayout.getPaddingLeft(), constraintLayout.getPaddingTop(), constraintLayout.getPaddingRight(), insets.bottom);
        // Returning CONSUMED stops child views from receiving these insets and padding themselves
        // a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    /** The opacity slider's label: the value as a whole percent, e.g. 72.9 shows "72%". */
    @Override
    public final String getFormattedValue(float value) {
        return (int) value + "%";
    }
}
