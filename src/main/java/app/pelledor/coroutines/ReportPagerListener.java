/*
 * Serves a report fragment in two roles: it names the two pager tabs and it applies window insets.
 * Position 0 is titled timeline, position 1 budgets, and any other position throws. The insets
 * handler pads the given view left and right by the system bar insets. It pads the app bar's top
 * by the same insets, then consumes them.
 */
package app.pelledor.coroutines;

import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.pelledor.ui.MyAppBarLayout;
import app.pelledor.ui.fragments.ReportFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pro.pelledor.R;

public final class ReportPagerListener implements TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {
    public final ReportFragment fragment;

    public ReportPagerListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int defaultPosition = ReportFragment.defaultPosition;
        ReportFragment fragment = this.fragment;
        String title;
        if (position != 0) {
            if (position != 1) {
                // Only two tabs exist, so any other position throws IllegalStateException instead
                // of getting a blank title.
                throw new IllegalStateException();
            }
            title = fragment.getString(R.string.budgets);
        } else {
            title = fragment.getString(R.string.timeline);
        }
        // The title becomes the content description only when none is set yet, so an explicit
        // description is kept.
        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(title)) {
            tab.view.setContentDescription(title);
        }
        tab.setText(title);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int defaultPosition = ReportFragment.defaultPosition;
        ReportFragment reportFragment = this.fragment;
        // 7 selects the system bars insets
        Insets insets = windowInsetsCompat.getInsets(7);
        // The view's top and bottom padding are kept as they were; the top inset goes to the app
        // bar instead.
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, view.getPaddingBottom());
        MyAppBarLayout appBar = (MyAppBarLayout) reportFragment.binding.appBar;
        appBar.setPadding(appBar.getPaddingLeft(), insets.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        // Returning CONSUMED stops child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED;
    }
}
