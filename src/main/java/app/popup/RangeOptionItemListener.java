/*
 * Forwards a click on one range option of a RangeOptionsPopup. Types 0 through 4 go to onSelect
 * unchanged, and any other value goes as 5; the popup is then dismissed. RangeOptionsPopup creates
 * one listener per option, from 0 for the custom row to 5 for yearly.
 */
package app.popup;

import android.view.View;

public final class RangeOptionItemListener implements View.OnClickListener {
    public final RangeOptionsPopup popup;
    // range option passed to the popup's callback
    public final int type;

    public RangeOptionItemListener(RangeOptionsPopup rangeOptionsPopup, int i) {
        this.type = i;
        this.popup = rangeOptionsPopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RangeOptionsPopup rangeOptionsPopup = this.popup;
        switch (i) {
            case 0:
                rangeOptionsPopup.onSelect.invoke(0);
                rangeOptionsPopup.dismiss();
                return;
            case 1:
                rangeOptionsPopup.onSelect.invoke(1);
                rangeOptionsPopup.dismiss();
                return;
            case 2:
                rangeOptionsPopup.onSelect.invoke(2);
                rangeOptionsPopup.dismiss();
                return;
            case 3:
                rangeOptionsPopup.onSelect.invoke(3);
                rangeOptionsPopup.dismiss();
                return;
            case 4:
                rangeOptionsPopup.onSelect.invoke(4);
                rangeOptionsPopup.dismiss();
                return;
            // Any type other than 0 to 4, including negatives, reports 5, the yearly option.
            default:
                rangeOptionsPopup.onSelect.invoke(5);
                rangeOptionsPopup.dismiss();
                return;
        }
    }
}
