/*
 * Click listener for the pager in a CoordinatorDetailBinding: action 0 moves pagerView back one
 * page, and any other action moves it forward one page.
 */
package app.pelledor.billing;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.bindings.CoordinatorDetailBinding;
import app.pelledor.AppWidgetSettingsActivity;

public final class PagerClickListener implements View.OnClickListener {
    public final int action;
    public final CoordinatorDetailBinding binding;

    public PagerClickListener(CoordinatorDetailBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        CoordinatorDetailBinding it = this.binding;
        switch (this.action) {
            case 0: {
                int defaultValue = AppWidgetSettingsActivity.defaultValue;
                dc.d0_2.k(it, "$this_apply");
                // The cast requires pagerView to hold a ViewPager2.
                ViewPager2 pager = (ViewPager2) it.pagerView;
                // On the first page this asks for index -1, and on the last page for one past the
                // end; ViewPager2 clamps these values to its adapter's range.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            }
            default: {
                int defaultValue = AppWidgetSettingsActivity.defaultValue;
                dc.d0_2.k(it, "$this_apply");
                ViewPager2 pager = (ViewPager2) it.pagerView;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
        }
    }
}
