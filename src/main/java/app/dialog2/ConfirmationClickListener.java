/*
 * Routes a click on one of ConfirmationDialog's two buttons. Action 0 runs the dialog's
 * positiveCallback, and any other action runs its negativeCallback if one is set. Both paths then
 * dismiss the dialog.
 */
package app.dialog2;

import android.view.View;
import dc.d0_2;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmationDialog dialog;

    public ConfirmationClickListener(ConfirmationDialog confirmationDialog, int i) {
        this.action = i;
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        switch (this.action) {
            case 0:
                d0_2.k(confirmationDialog, "this$0");
                // Invoked without a null check, so the dialog must be built with a non-null
                // positiveCallback. It runs before dismiss, while the dialog is still showing.
                confirmationDialog.positiveCallback.invoke();
                confirmationDialog.dismiss();
                break;
            default:
                d0_2.k(confirmationDialog, "this$0");
                kotlin.jvm.functions.Function0 function0 = confirmationDialog.negativeCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                confirmationDialog.dismiss();
                break;
        }
    }
}
