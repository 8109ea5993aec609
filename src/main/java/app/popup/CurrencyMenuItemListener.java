/*
 * Handles clicks on the reset-defaults and delete items of a CurrencyMenuPopup. Reset reports 1
 * only when selectedType is not 1, delete reports 2 only when selectedType is 1, and either click
 * then dismisses the popup.
 */
package app.popup;

import android.view.View;

public final class CurrencyMenuItemListener implements View.OnClickListener {
    public final CurrencyMenuPopup popup;
    // 0: reset defaults item, otherwise delete item
    public final int type;

    public CurrencyMenuItemListener(CurrencyMenuPopup assetMenuPopup, int i) {
        this.type = i;
        this.popup = assetMenuPopup;
    }

    @Override
    public final void onClick(View view) {

        int i = this.type;

        CurrencyMenuPopup assetMenuPopup = this.popup;

        switch (i) {
            case 0:
                // Uses the same test the popup uses for visibility, so only the shown item
                // reports.
                if (assetMenuPopup.selectedType != 1) {
                    assetMenuPopup.onSelect.invoke(1);
                }
                assetMenuPopup.dismiss();
                return;
            default:
                if (assetMenuPopup.selectedType == 1) {
                    assetMenuPopup.onSelect.invoke(2);
                }
                assetMenuPopup.dismiss();
                return;
        }
    }
}
