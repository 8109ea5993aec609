/*
 * Purchase-update callback for the billing client. Each callback launches a ProcessPurchasesJob
 * with the billing result, the purchase list and the activity, so handling of new or changed
 * purchases runs in a coroutine instead of inside this listener.
 */
package app.pelledor.billing;

import app.pelledor.MainActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesUpdatedListener {
    public final MainActivity activity;

    public BillingPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int defaultZero = MainActivity.DEFAULT_ZERO;
        MainActivity mainActivity = this.activity;
        dc.d0_2.k(mainActivity, "this$0");
        dc.d0_2.k(billingResult, "billingResult");
        dc.g_2.Z(rd.l_2.b(vd.i0_2.c), null, 0, new ProcessPurchasesJob(billingResult, purchases, mainActivity, null), 3);
    }
}
