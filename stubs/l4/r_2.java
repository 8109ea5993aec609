// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package l4;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** The client's service connection under its R8 name: a is its lock, c the client. */
public class r_2 {
    public final Object a = new Object();
    public final c_2 c;
    private BillingClientStateListener listener;

    public r_2(c_2 client, BillingClientStateListener listener) {
        this.c = client;
        this.listener = listener;
    }

    /** Hands the setup's result to the listener, once. */
    public final void a(BillingResult result) {
        synchronized (a) {
            if (listener != null) {
                listener.onBillingSetupFinished(result);
                listener = null;
            }
        }
    }
}
