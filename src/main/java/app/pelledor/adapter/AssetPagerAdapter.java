/*
 * Supplies one HomeAssetFragment page per Asset to a ViewPager2, and each asset's assetId serves
 * as the page's stable id. The assets list is a public field set from outside. Nothing here
 * notifies the pager when it changes. While the list is null there are no pages and no known ids.
 */
package app.pelledor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.pelledor.coroutines.HomeAssetFragment;
import app.model.Asset;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class AssetPagerAdapter extends FragmentStateAdapter {

    public List assets;

    public AssetPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        List list = this.assets;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * FragmentStateAdapter keys its kept fragments by this id. A null list or a null element
     * yields 0.
     */
    @Override
    public final long getItemId(int i) {
        Asset asset;
        List list = this.assets;
        if (list != null) {
            asset = (Asset) list.get(i);
        } else {
            asset = null;
        }
        if (asset != null) {
            return asset.assetId;
        }
        return 0;
    }

    /**
     * Paired with getItemId: the pager asks whether an id still exists before it drops that id's
     * fragment. This scans for a matching assetId and returns false on a null or empty list.
     */
    @Override
    public final boolean containsItem(long j) {
        List list = this.assets;
        if (list == null) {
            return false;
        }
        if (list instanceof Collection && ((Collection) list).isEmpty()) {
            return false;
        }
        for (Object obj : list) {
            if (((Asset) obj).assetId == j) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        int rangeOption = HomeAssetFragment.DEFAULT_RANGE_OPTION;
        List list = this.assets;
        // Throws if assets is null. The pager only requests positions below getItemCount, which is
        // 0 in that case.
        Intrinsics.checkNotNull(list);
        int assetId = ((Asset) list.get(i)).assetId;
        HomeAssetFragment homeAssetFragment = new HomeAssetFragment();
        // The page learns its asset only through the asset_id argument, which the Fragment keeps
        // when it is recreated from saved state.
        Bundle bundle = new Bundle(1);
        bundle.putInt("asset_id", assetId);
        homeAssetFragment.setArguments(bundle);
        return homeAssetFragment;
    }
}
