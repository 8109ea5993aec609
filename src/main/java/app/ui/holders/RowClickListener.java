/*
 * Handles a click on an asset row by handing its Asset to the holder's AssetActionListener.
 */
package app.ui.holders;

import android.view.View;

import app.model.Asset;
import dc.d0_2;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Both branches below make the same call, so kind does not change what a click does.
     */
    public final int kind;

    public final ActionViewHolder holder;

    public final Asset asset;

    public RowClickListener(ActionViewHolder actionViewHolder, Asset asset, int n) {
        this.kind = n;
        this.holder = actionViewHolder;
        this.asset = asset;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.kind;
        final Asset asset = this.asset;
        final ActionViewHolder actionViewHolder = this.holder;
        switch (n) {
            case 0: {
                d0_2.k(actionViewHolder, "this$0");
                // asset is passed on as stored, with no null check in this class.
                actionViewHolder.onActionListener.onAssetAction(asset);
                return;
            }
            default: {
                d0_2.k(actionViewHolder, "this$0");
                actionViewHolder.onActionListener.onAssetAction(asset);
                return;
            }
        }
    }
}
