/*
 * Handles the four click actions of a DatePickerDialog. Action 0 calls shiftMonth(false), 1 calls
 * shiftMonth(true) and 2 dismisses. Any other value passes getDate() to the getOnDateSelected()
 * callback and then dismisses, so only that path reports a date.
 */
package app.dialog2;

import android.view.View;
import dc.d0_2;

public final class EditableDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DatePickerDialog dialog;

    public EditableDialogClickListener(DatePickerDialog datePickerDialog, int i) {
        this.action = i;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = this.dialog;
        switch (this.action) {
            case 0:
            d0_2.k(datePickerDialog, "this$0");
                datePickerDialog.shiftMonth(false);
                break;
            case 1:
            d0_2.k(datePickerDialog, "this$0");
                datePickerDialog.shiftMonth(true);
                break;
            case 2:
            d0_2.k(datePickerDialog, "this$0");
                datePickerDialog.dismiss();
                break;
            default:
            d0_2.k(datePickerDialog, "this$0");
                // The date is read and delivered to the callback before dismiss runs.
                datePickerDialog.getOnDateSelected().invoke(datePickerDialog.getDate());
                datePickerDialog.dismiss();
                break;
        }
    }
}
