/*
 * Routes one callback from the assets screen by kind: kind 0 takes a Boolean scroll state, and
 * every other kind takes an integer menu choice. For kind 0 the flag is stored on the fragment
 * before the app bar elevation is recalculated, so that order matters. For a menu choice of 1 it
 * shows a confirmation dialog explaining how to reorder assets; any other choice does nothing.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import app.pelledor.ui.fragments.AssetsFragment;
import common.HeaderConstants;
import app.dialog2.ConfirmationDialog;
import pro.pelledor.R;

public final class AssetsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AssetsFragment fragment;

    public AssetsCallback(AssetsFragment assetsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = assetsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AssetsFragment assetsFragment = this.fragment;
                // Set before updateAppBarElevation is called with the fragment, so that call sees
                // the new scroll state.
                assetsFragment.isListScrolled = (Boolean) obj;
                AssetsFragment.updateAppBarElevation(assetsFragment);
                return unit;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                AssetsFragment assetsFragment = this.fragment;
                if (intValue == 1) {
                    Context context = assetsFragment.requireContext();
                    String title = assetsFragment.getString(R.string.reorder_assets);
                    dc.d0_2.j(title, "getString(R.string.reorder_assets)");
                    String message = assetsFragment.getString(R.string.reorder_assets_guide);
                    dc.d0_2.j(message, "getString(R.string.reorder_assets_guide)");
                    SpannedString spannedMessage = SpannedString.valueOf(message);
                    String confirmLabel = assetsFragment.getString(R.string.ok);
                    dc.d0_2.j(confirmLabel, "getString(R.string.ok)");
                    // The dialog only informs; its confirm action is the shared
                    // HeaderConstants.instance object, not an action built for this call.
                    new ConfirmationDialog(context, title, spannedMessage, confirmLabel, null, false, null, HeaderConstants.instance, 96).show();
                }
                return unit;
            }
        }
    }
}
