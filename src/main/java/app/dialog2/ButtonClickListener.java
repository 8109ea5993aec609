/*
 * Handles clicks on two of RateAppDialog's buttons. It reports a code through the dialog's
 * listener when one is set, then dismisses the dialog. The kind fixed at construction picks which
 * code is sent.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import dc.d0_2;

public final class ButtonClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;
    public final int kind;

    public ButtonClickListener(RateAppDialog rateAppDialog, int i) {
        this.kind = i;
        this.dialog = rateAppDialog;
    }

    @Override
    public final void onClick(View view) {
        RateAppDialog rateAppDialog = this.dialog;
        switch (this.kind) {
            case 0:
                d0_2.k(rateAppDialog, "this$0");
                Function1 function1 = rateAppDialog.listener;
                if (function1 != null) {
                    function1.invoke(0);
                }
                rateAppDialog.dismiss();
                return;
            // Any kind other than 0 lands here, so RateAppDialog's kind 1 reports -1. In both
            // cases the listener runs before dismiss.
            default:
                d0_2.k(rateAppDialog, "this$0");
                Function1 function12 = rateAppDialog.listener;
                if (function12 != null) {
                    function12.invoke(-1);
                }
                rateAppDialog.dismiss();
                return;
        }
    }
}
