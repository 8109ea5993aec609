package adapter;

import app.model.Asset;

/** Listener of the asset rows (AssetListAdapter): a tap hands the row's asset on. */
public interface AssetActionListener {
    void onAssetAction(Asset asset);
}
