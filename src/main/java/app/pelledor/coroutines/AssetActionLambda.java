/*
 * Callback whose behaviour is fixed by the integer selector given at construction. As a
 * one-argument function, selector 0 and any selector above 2 pass an integer result to
 * handleResult. Selector 1 calls confirmLeave on the fragment. Selector 2 launches an
 * AssetCurrencyChangeCheck coroutine with the fragment and the account it receives. handleResult
 * branches on the same selector: 0 may open a delete confirmation, and any other selector stores
 * the value as the asset colour and repopulates the views.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import app.dialog2.ConfirmationDialog;
import app.pelledor.core.ActionLambda;
import app.pelledor.ui.fragments.AssetFragment;
import app.model.Account2;
import app.model.Asset;

import helpers.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.LifecycleScopes;

import pro.pelledor.R;

public final class AssetActionLambda extends Lambda implements Function1 {
    /**
     * Set once at construction; it picks the branch in both invoke and handleResult.
     */
    public final int type;
    public final AssetFragment fragment;

    public AssetActionLambda(AssetFragment assetFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = assetFragment;
    }

    public final void handleResult(int value) {
        int type = this.type;
        AssetFragment assetFragment = this.fragment;
        switch (type) {
            case 0:
                // Only the value 2 opens the delete dialog; any other value under selector 0 does
                // nothing.
                if (value == 2) {
                    Asset asset = assetFragment.originalAsset;
                    // With no loaded asset there is nothing to delete, so no dialog is shown.
                    if (asset != null) {
                        Context context = assetFragment.requireContext();
                        String title = assetFragment.getString(R.string.delete_asset);
                        String message = assetFragment.getString(R.string.are_you_sure);
                        SpannedString spannedMessage = SpannedString.valueOf(message);
                        String confirmText = assetFragment.getString(R.string.delete);
                        // ActionLambda with selector 4 receives the fragment and this asset, and
                        // is handed to the dialog with the title, message and button text.
                        ActionLambda onConfirm = new ActionLambda(4, assetFragment, asset);
                        new ConfirmationDialog(context, title, spannedMessage, confirmText, null, false, null, onConfirm, 112).show();
                    }
                }
                return;
            default:
                Asset asset = assetFragment.originalAsset;
                if (asset != null) {
                    // A null asset skips the colour change, but the views are still repopulated.
                    asset.color = value;
                }
                assetFragment.populateViews();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        AssetFragment assetFragment = this.fragment;
        switch (type) {
            case 0:
                // The argument must be a Number; any other type fails the cast with
                // ClassCastException.
                handleResult(((Number) obj).intValue());
                return unit;
            case 1:
                assetFragment.confirmLeave();
                return unit;
            case 2:
                Account2 account = (Account2) obj;
                // The scope comes from getViewLifecycleOwner, which throws IllegalStateException
                // if the fragment has no view, so this branch must only run while the view exists.
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(assetFragment.getViewLifecycleOwner()), null, 0, new AssetCurrencyChangeCheck(assetFragment, account, null), 3);
                return unit;
            default:
                handleResult(((Number) obj).intValue());
                return unit;
        }
    }
}
