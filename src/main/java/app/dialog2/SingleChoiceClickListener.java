/*
 * Handles two SingleChoiceDialog clicks by kind. Kind 0 runs onCancel when it is set and then
 * dismisses. Any other kind only dismisses, so onSelect is never called from here.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import dc.d0_2;

public final class SingleChoiceClickListener implements View.OnClickListener {
    public final SingleChoiceDialog dialog;
    public final int kind;

    public SingleChoiceClickListener(SingleChoiceDialog singleChoiceDialog, int i) {
        this.kind = i;
        this.dialog = singleChoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SingleChoiceDialog singleChoiceDialog = this.dialog;
        switch (i) {
            case 0:
                d0_2.k(singleChoiceDialog, "this$0");
                // onCancel may be null; the dialog's constructor sets it to null, and then this
                // branch just dismisses.
                Function0 function0 = singleChoiceDialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                singleChoiceDialog.dismiss();
                break;
            default:
                d0_2.k(singleChoiceDialog, "this$0");
                singleChoiceDialog.dismiss();
                break;
        }
    }
}
