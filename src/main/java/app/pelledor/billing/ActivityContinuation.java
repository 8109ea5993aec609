/*
 * Continuation frame for the suspending MainActivity.fetchProductDetails: it stores the resumed
 * result, sets the high bit of label (the flag Kotlin suspend state machines test to tell a
 * resumption from a fresh call), and re-enters that method with itself.
 */
package app.pelledor.billing;

import app.pelledor.MainActivity;

public final class ActivityContinuation extends fd.c_2 {
    public Object savedValue;
    public Object result;
    public int label;
    public final MainActivity activity;

    public ActivityContinuation(MainActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.activity.fetchProductDetails(this);
    }
}
