package db;

import adapter.AssetActionListener;

import app.model.Asset;
import app.popup.AssetsPopup;

/** A row of the asset dropdown was chosen: hands the asset to the popup's onSelect and closes it. */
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
