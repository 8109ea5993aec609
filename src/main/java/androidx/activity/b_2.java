package androidx.activity;

import app.dialog2.WaitingDialog;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;

/**
 * R8's merged runnable, under the name its callers use: id 11 opens the transaction sheet's
 * calculator, id 12 shows the waiting dialog once its delay has passed.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int id;

    public b_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 11:
                ((TransactionBottomSheet) target).showCalculator();
                return;
            default:
                ((WaitingDialog) target).show();
        }
    }
}
