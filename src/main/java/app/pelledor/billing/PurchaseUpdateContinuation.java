/*
 * Continuation frame for the static MainActivity.acknowledgePurchase. It keeps the activity, the
 * Purchase and the PurchaseRecord across suspensions. On resumption it stores the result, sets the
 * high bit of label, and calls acknowledgePurchase with the activity and a null purchase argument.
 */
package app.pelledor.billing;

import app.pelledor.MainActivity;

import com.android.billingclient.api.Purchase;

import purchases.PurchaseRecord;

public final class PurchaseUpdateContinuation extends fd.c_2 {
    public MainActivity savedActivity;
    public Purchase purchase;
    public PurchaseRecord record;
    public Object result;
    public int label;
    public final MainActivity activity;

    public PurchaseUpdateContinuation(MainActivity activity, dd.d_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return MainActivity.acknowledgePurchase(this.activity, null, this);
    }
}
