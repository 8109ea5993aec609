/*
 * Both branches work on the fragment and binding given at construction. The popup's menu actions
 * go back to the fragment through an AssetActionLambda of kind 0, and the coroutine receives the
 * binding along with the fragment.
 */
package app.pelledor.coroutines;

import android.view.View;

import app.popup.AssetMenuPopup;
import app.pelledor.ui.fragments.AssetFragment;
import app.pelledor.utils.Dimensions;

import helpers.CoroutineLauncher;

import app.util.LifecycleScopes;

/**
 * Kind 0 opens the asset menu popup unless the asset is new; any other kind
 * launches {@link AssetCurrencyCollector}.
 */
public final class AssetMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AssetFragment fragment;
    public final CoordinatorDetailBinding anchor;

    public AssetMenuClickListener(AssetFragment assetFragment, CoordinatorDetailBinding coordinatorDetailBinding, int i) {
        this.kind = i;
        this.fragment = assetFragment;
        this.anchor = coordinatorDetailBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int n = AssetFragment.INITIAL_VALUE;
                if (!this.fragment.getArgs().isNew) {
                    AssetMenuPopup popup = new AssetMenuPopup(this.fragment.V(), false, new AssetActionLambda(this.fragment, 0));
                    // The popup is shifted left by menuWidth and right by 40 dp, so with menuWidth
                    // as its width its right edge lands 40 dp past the button's left edge. For a
                    // 300 px menu where 40 dp converts to 110 px, x is -190.
                    int offset = -popup.menuWidth;
                    int x = Dimensions.dpToPx(this.fragment.V(), 40) + offset;
                    popup.showAsDropDown(this.anchor.moreButton, x, 0);
                }
                return;
            }
            default: {
                int n = AssetFragment.INITIAL_VALUE;
                CoroutineLauncher.launch$default(LifecycleScopes.getScope(this.fragment.u()), null, 0, new AssetCurrencyCollector(this.fragment, this.anchor, null), 3);
                return;
            }
        }
    }
}
