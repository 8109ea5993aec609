/*
 * Handles clicks on the two items of a SelectionMenuPopup. The first reports 1 to onSelect only
 * when the popup's checked flag is false. The second always reports 2. Both dismiss the popup
 * afterward.
 */
package app.popup;

import android.view.View;

public final class MenuItemListener implements View.OnClickListener {
    public final SelectionMenuPopup popup;
    // 0: first menu item, otherwise second menu item
    public final int type;

    public MenuItemListener(SelectionMenuPopup assetMenuPopup, int i) {
        this.type = i;
        this.popup = assetMenuPopup;
    }

    @Override
    public final void onClick(View view) {


        int i = this.type;

        SelectionMenuPopup assetMenuPopup = this.popup;

        switch (i) {
            case 0:
                if (!assetMenuPopup.checked) {
                    assetMenuPopup.onSelect.invoke(1);
                }
                assetMenuPopup.dismiss();
                return;
            default:
                assetMenuPopup.onSelect.invoke(2);
                assetMenuPopup.dismiss();
                return;
        }
    }
}
