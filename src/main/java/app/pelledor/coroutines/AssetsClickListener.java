/*
 * Handles taps on the assets screen's header controls, selected by kind: 0 opens the asset menu
 * popup, 1 opens a transfer dialog, and any other kind opens an adjust dialog. The popup reports
 * menu choices to AssetsCallback with kind 1. Both dialogs need the fragment's ownerHolder pair
 * and do nothing while it is null. Their results go to TransferAdjustAction bound to the same
 * fragment and binding, with kind 0 for transfer and 1 for adjust.
 */
package app.pelledor.coroutines;

import android.view.View;
import android.widget.ImageView;

import app.pelledor.ui.fragments.AssetsFragment;
import app.bindings.RadioSettingsBinding;
import app.dialog2.AdjustDialog;
import app.dialog2.TransferDialog;
import app.popup.AssetMenuPopup;
import app.util3.AppHelpers;

public final class AssetsClickListener implements View.OnClickListener {
    public final int kind;
    public final RadioSettingsBinding binding;
    public final AssetsFragment fragment;

    public AssetsClickListener(AssetsFragment assetsFragment, RadioSettingsBinding assetsBinding, int i) {
        this.kind = i;
        this.fragment = assetsFragment;
        this.binding = assetsBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        AssetsFragment fragment = this.fragment;
        RadioSettingsBinding radioSettingsBinding = this.binding;
        switch (this.kind) {
            case 0: {
                int defaultIndex = AssetsFragment.defaultIndex;
                dc.d0_2.k(fragment, "this$0");
                dc.d0_2.k(radioSettingsBinding, "$this_apply");
                AssetMenuPopup assetMenuPopup = new AssetMenuPopup(fragment.requireContext(), true, new AssetsCallback(fragment, 1));
                ImageView imageView = (ImageView) radioSettingsBinding.extraView;
                // The x offset shifts the popup left by its own width and back right by 40 dp, so
                // its right edge lands 40 dp past the anchor's left edge. For example, a 300 px
                // menu at 3x density gives -300 + 120 = -180 px.
                assetMenuPopup.showAsDropDown(imageView, -assetMenuPopup.menuWidth + AppHelpers.dpToPx(fragment.requireContext(), 40), 0);
                return;
            }
            case 1: {
                int defaultIndex = AssetsFragment.defaultIndex;
                dc.d0_2.k(fragment, "this$0");
                dc.d0_2.k(radioSettingsBinding, "$this_apply");
                kotlin.Pair ownerHolder = fragment.ownerHolder;
                if (ownerHolder != null) {
                    // i is still 0 here, so the transfer dialog's action gets kind 0.
                    new TransferDialog(fragment.requireContext(), ownerHolder, new TransferAdjustAction(fragment, radioSettingsBinding, i)).show();
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = AssetsFragment.defaultIndex;
                dc.d0_2.k(fragment, "this$0");
                dc.d0_2.k(radioSettingsBinding, "$this_apply");
                kotlin.Pair ownerHolder = fragment.ownerHolder;
                if (ownerHolder != null) {
                    new AdjustDialog(fragment.requireContext(), ownerHolder, new TransferAdjustAction(fragment, radioSettingsBinding, 1)).show();
                    return;
                }
                return;
            }
        }
    }
}
