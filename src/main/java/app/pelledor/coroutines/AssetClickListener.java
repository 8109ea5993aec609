/*
 * Routes one click on the asset screen to the fragment by the kind fixed at construction: kind 1
 * saves the asset, kind 0 asks to confirm leaving, and every other kind calls the fragment's nav
 * controller.
 */
package app.pelledor.coroutines;

import android.view.View;

import app.pelledor.ui.fragments.AssetFragment;

import navigation.NavigationHelper;

/**
 * Click listener of the asset screen buttons; the last kind navigates back.
 */
public final class AssetClickListener implements View.OnClickListener {
    public final int kind;
    public final AssetFragment fragment;

    public AssetClickListener(AssetFragment assetFragment, int i) {
        this.kind = i;
        this.fragment = assetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                int n = AssetFragment.INITIAL_VALUE;
                this.fragment.saveAsset();
                break;
            }
            case 0: {
                int n = AssetFragment.INITIAL_VALUE;
                this.fragment.confirmLeave();
                break;
            }
            // Any kind other than 0 or 1 lands here, including negative values.
            default: {
                int n = AssetFragment.INITIAL_VALUE;
                NavigationHelper.findNavController(this.fragment).n();
            }
        }
    }
}
