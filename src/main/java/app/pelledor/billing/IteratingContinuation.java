/*
 * Continuation frame for MainActivity.restorePurchases. It holds the activity, the current
 * PurchaseRecord and an iterator across suspensions, so a pass over records can resume where it
 * stopped. On resumption it stores the result, sets the high bit of label and re-enters
 * restorePurchases with a null first argument.
 */
package app.pelledor.billing;

import app.pelledor.MainActivity;

import java.util.Iterator;

import purchases.PurchaseRecord;

public final class IteratingContinuation extends fd.c_2 {
    public MainActivity savedActivity;
    public PurchaseRecord record;
    public Iterator iterator;
    public Object result;
    public int label;
    public final MainActivity activity;

    public IteratingContinuation(MainActivity activity, dd.d_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.activity.restorePurchases(null, this);
    }
}
