package app.pelledor.coroutines;

import android.text.TextUtils;
import android.view.View;

import app.bindings.FragmentHomeBinding;
import app.pelledor.adapter.AssetPagerAdapter;
import app.pelledor.ui.fragments.HomeFragment;
import app.model.Asset;

import java.util.List;

/**
 * Two HomeFragment callbacks. One labels a pager tab with its asset's name. The other applies
 * window insets as padding.
 */
public final class HomeInsetsListener implements d8.j_2, k0.v_2 {
    public final HomeFragment fragment;

    public HomeInsetsListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(d8.g_2 tab, int i) {
        int i2 = HomeFragment.defaultValue;
        HomeFragment fragment = this.fragment;
        dc.d0_2.k(fragment, "this$0");
        AssetPagerAdapter adapter = fragment.pagerAdapter;
        String contentDescription = null;
        if (adapter != null) {
            List list = adapter.assets;
            // A missing adapter, list or asset leaves the description null.
            Asset asset = list != null ? (Asset) ad.n_2.H0(i, list) : null;
            if (asset != null) {
                contentDescription = asset.name;
            }
        }
        // The name is set on tab.g's content description only when tab.c is empty. tab.b gets the
        // name, or null, in every case.
        if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(contentDescription)) {
            tab.g.setContentDescription(contentDescription);
        }
        tab.b = contentDescription;
        d8.i_2 tabView = tab.g;
        if (tabView != null) {
            tabView.d();
        }
    }

    @Override
    public final k0.i2_2 o(View view, k0.i2_2 windowInsets) {
        int i2 = HomeFragment.defaultValue;
        HomeFragment fragment = this.fragment;
        dc.d0_2.k(fragment, "this$0");
        dc.d0_2.k(view, "view");
        c0.c_2 insets = windowInsets.a(7);
        dc.d0_2.j(insets, "windowInsets.getInsets(systemBars())");
        // The view keeps its own top and bottom padding and takes only the left and right insets.
        // The top inset goes to the app bar below.
        view.setPadding(insets.a, view.getPaddingTop(), insets.c, view.getPaddingBottom());
        FragmentHomeBinding binding = fragment.binding;
        // By now the view has already been padded, so a null binding throws after half the work is
        // done.
        if (binding == null) {
            dc.d0_2.i0("binding");
            throw null;
        }
        View appBarLayout = binding.appBarLayout;
        dc.d0_2.j(appBarLayout, "binding.appBarLayout");
        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), insets.b, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        return k0.i2_2.b;
    }
}
