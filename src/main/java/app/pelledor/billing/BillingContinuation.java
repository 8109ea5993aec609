/*
 * Continuation frame for MainActivity.resolvePurchase. On resumption it stores the result, sets
 * the high bit of label as the resume flag, and calls resolvePurchase again with a null first
 * argument, because the method recovers its state from this frame.
 */
package app.pelledor.billing;

import app.pelledor.MainActivity;

import com.android.billingclient.api.Purchase;

public final class BillingContinuation extends fd.c_2 {
    /**
     * Purchase held across a suspension point of resolvePurchase.
     */
    public Purchase purchase;
    public Object result;
    public int label;
    public final MainActivity activity;

    public BillingContinuation(MainActivity activity, dd.d_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        return this.activity.resolvePurchase(null, this);
    }
}
