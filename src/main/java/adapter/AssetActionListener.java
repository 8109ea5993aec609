package adapter;

import app.model.Asset;

/** Listener of a tap on an asset row (AssetListAdapter's rows, through ActionViewHolder). */
public interface AssetActionListener {
    void onAssetAction(Asset asset);
}
