/*
 * Serves the home screen in two roles. As the TabLayoutMediator strategy, it gives each tab a
 * content description from the name of the asset at that position in the pager adapter's list. As
 * the window-insets listener, it pads the given view's sides and the app bar's top for the system
 * bars, then consumes the insets.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pro.pelledor.databinding.FragmentHomeBinding;
import app.pelledor.adapter.AssetPagerAdapter;
import app.pelledor.ui.fragments.HomeFragment;
import app.model.Asset;

import java.util.List;

public final class HomeInsetsListener implements TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {
    public final HomeFragment fragment;

    public HomeInsetsListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int i2 = HomeFragment.defaultValue;
        HomeFragment fragment = this.fragment;
        dc.d0_2.k(fragment, "this$0");
        // With no adapter, no list or no asset at the position, the description is set to null.
        AssetPagerAdapter adapter = fragment.pagerAdapter;
        String contentDescription = null;
        if (adapter != null) {
            List list = adapter.assets;
            Asset asset = list != null ? (Asset) ad.n_2.H0(i, list) : null;
            if (asset != null) {
                contentDescription = asset.name;
            }
        }
        // The tab's view is described by the name only while the tab has no text.
        tab.setContentDescription(contentDescription);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i2 = HomeFragment.defaultValue;
        HomeFragment fragment = this.fragment;
        dc.d0_2.k(fragment, "this$0");
        dc.d0_2.k(view, "view");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        dc.d0_2.j(insets, "windowInsets.getInsets(systemBars())");
        // Only the side paddings take the bar insets; the view keeps its own top and bottom, and
        // the top inset goes to the app bar below.
        view.setPadding(insets.left, view.getPaddingTop(), insets.right, view.getPaddingBottom());
        FragmentHomeBinding binding = fragment.binding;
        // A null binding ends in throw null, a NullPointerException, so this must only run while
        // the view is bound.
        if (binding == null) {
            dc.d0_2.i0("binding");
            throw null;
        }
        View appBarLayout = binding.appBarLayout;
        dc.d0_2.j(appBarLayout, "binding.appBarLayout");
        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), insets.top, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        // Returning CONSUMED stops the insets reaching child views, so they don't add the same
        // padding again.
        return WindowInsetsCompat.CONSUMED;
    }
}
