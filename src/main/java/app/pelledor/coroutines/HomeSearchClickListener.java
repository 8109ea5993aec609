/*
 * Click handler for the home screen, with the behaviour picked by an integer code. Code 0
 * navigates from the home destination to the transaction bottom sheet for the asset on the pager's
 * current page. Any other code clears the search: it resets the fragment's query, empties the
 * field, hides the keyboard and drops focus.
 */
package app.pelledor.coroutines;

import android.view.View;

import pro.pelledor.databinding.FragmentHomeBinding;
import app.pelledor.utils.UiHelpers;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.pelledor.adapter.AssetPagerAdapter;
import app.pelledor.ui.MyEditText;
import app.pelledor.ui.fragments.HomeFragment;
import app.model.Asset;

import java.util.List;

import pro.pelledor.R;

public final class HomeSearchClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeSearchClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        Asset asset;
        Number num = null;
        int i = this.action;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = HomeFragment.defaultValue;
                dc.d0_2.k(fragment, "this$0");
                // Nothing happens when no adapter is set, its list is null, or the current page
                // has no asset or no asset id.
                AssetPagerAdapter assetPagerAdapter = fragment.pagerAdapter;
                if (assetPagerAdapter != null) {
                    FragmentHomeBinding binding = fragment.binding;
                    if (binding == null) {
                        dc.d0_2.i0("binding");
                        throw null;
                    }
                    // The pager's page index is used directly as the position in the adapter's
                    // asset list, so the two must stay in the same order.
                    int currentItem = binding.viewPager.getCurrentItem();
                    List list = assetPagerAdapter.assets;
                    if (list != null && (asset = (Asset) ad.n_2.H0(currentItem, list)) != null) {
                        num = asset.assetId;
                    }
                    if (num != null) {
                        int intValue = num.intValue();
                        NavController navController = NavHostFragment.findNavController(fragment);
                        int i3 = HomeFragment.defaultValue;
                        // The action carries -1 and the asset id; for example, asset 42 on the
                        // current page gives (-1, 42, true, true).
                        dc.d0_2.M(navController, R.id.homeFragment, new ActionHomeFragmentToTransactionBottomSheet(-1, intValue, true, true));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i4 = HomeFragment.defaultValue;
                dc.d0_2.k(fragment, "this$0");
                // The query is reset on the fragment directly, because the editor listener sets it
                // only on the search action, not when the text changes.
                fragment.setSearchQuery(null);
                FragmentHomeBinding binding2 = fragment.binding;
                // The binding is read again before each use, and each null read ends in a
                // NullPointerException from throw null.
                if (binding2 == null) {
                    dc.d0_2.i0("binding");
                    throw null;
                }
                binding2.edtSearch.setText((CharSequence) null);
                FragmentHomeBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    dc.d0_2.i0("binding");
                    throw null;
                }
                MyEditText myEditText = binding3.edtSearch;
                dc.d0_2.j(myEditText, "binding.edtSearch");
                UiHelpers.hideKeyboard(myEditText);
                FragmentHomeBinding binding4 = fragment.binding;
                if (binding4 != null) {
                    binding4.edtSearch.clearFocus();
                    return;
                } else {
                    dc.d0_2.i0("binding");
                    throw null;
                }
        }
    }
}
