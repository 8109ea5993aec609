/*
 * Click handler for the assets screen, with the behaviour picked by an integer code. Code 0
 * navigates up from the fragment. Any other code navigates to the asset editor with arguments for
 * a new asset.
 */
package app.pelledor.coroutines;

import android.os.Bundle;
import android.view.View;

import app.pelledor.ui.fragments.AssetsFragment;

import pro.pelledor.R;

public final class AssetsAddClickListener implements View.OnClickListener {
    public final int action;
    public final AssetsFragment fragment;

    public AssetsAddClickListener(AssetsFragment assetsFragment, int i) {
        this.action = i;
        this.fragment = assetsFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i = AssetsFragment.defaultIndex;
                dc.d0_2.k(this.fragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                int i2 = AssetsFragment.defaultIndex;
                AssetsFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                dc.d0_2.k(navController, "<this>");
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                // Navigate only while the assets screen is still the current destination
                if (destination != null && destination.getId() == R.id.assetsFragment) {
                    // Without the check, a second tap after leaving the screen would use an action
                    // the new destination lacks, which NavController rejects with an exception.
                    // The arguments mark a new asset: there is no existing id, so -1 is used, and
                    // isNew is true.
                    Bundle bundle = new Bundle();
                    bundle.putInt("assetId", -1);
                    bundle.putBoolean("isNew", true);
                    navController.navigate(R.id.action_assetsFragment_to_assetFragment, bundle);
                    return;
                }
                return;
        }
    }
}
