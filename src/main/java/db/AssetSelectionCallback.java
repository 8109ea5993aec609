package db;

import adapter.AssetActionListener;
import app.model.Asset;
import app.popup.AssetsPopup;

/** The asset popup's row tap (kind 1): the popup hands the asset to its owner and closes. */
public final class AssetSelectionCallback implements AssetActionListener {
    public final AssetsPopup popup;
    public final int kind;

    public AssetSelectionCallback(AssetsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onAssetAction(Asset asset) {
        popup.onSelect.invoke(asset);
        popup.dismiss();
    }
}
