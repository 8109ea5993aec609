/*
 * Handles a click on one of the two items of an AssetMenuPopup. Each click reports 1 or 2 to the
 * popup's onSelect callback, but only when the item matches the popup's reorderEnabled mode, and
 * then always dismisses the popup.
 */
package app.popup;

import android.view.View;

public final class AssetMenuItemListener implements View.OnClickListener {
    public final AssetMenuPopup popup;
    // 0: reorder item, otherwise delete item
    public final int type;

    public AssetMenuItemListener(AssetMenuPopup assetMenuPopup, int i) {
        this.type = i;
        this.popup = assetMenuPopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AssetMenuPopup assetMenuPopup = this.popup;
        switch (i) {
            case 0:
                if (assetMenuPopup.reorderEnabled) {
                    assetMenuPopup.onSelect.invoke(1);
                }
                assetMenuPopup.dismiss();
                return;
            default:
                // The delete item reports only when reordering is off; AssetMenuPopup shows delete
                // only in that same mode.
                if (!assetMenuPopup.reorderEnabled) {
                    assetMenuPopup.onSelect.invoke(2);
                }
                assetMenuPopup.dismiss();
                return;
        }
    }
}
