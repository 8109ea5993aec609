/*
 * Handles two CurrencyDialog clicks, chosen by kind. Kind 0 starts a CurrencyPopupJob for the
 * clicked view through g_2.Z. Any other kind passes the dialog's selectedCurrency to
 * onCurrencySelected and then dismisses.
 */
package app.dialog2;

import android.view.View;

import dc.d0_2;
import dc.g_2;

import app.util.n0_2;

public final class DialogOnClickListener implements View.OnClickListener {
    public final CurrencyDialog dialog;
    public final int kind;

    public DialogOnClickListener(CurrencyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CurrencyDialog dialog = this.dialog;
        switch (i) {
            case 0:
                d0_2.k(dialog, "this$0");
                g_2.Z(n0_2.T(dialog), null, 0, new CurrencyPopupJob(dialog, view, null), 3);
                break;
            default:
                d0_2.k(dialog, "this$0");
                // The callback gets the selection before dismiss is called, not after.
                dialog.onCurrencySelected.invoke(dialog.selectedCurrency);
                dialog.dismiss();
                break;
        }
    }
}
