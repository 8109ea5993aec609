// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package l4;

import com.android.billingclient.api.BillingResult;

/** The client's fixed results under their R8 names: a for a lost service connection, i for OK. */
public final class s_2 {
    private s_2() {
    }

    public static final BillingResult a = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("Service connection is disconnected.").build();
    public static final BillingResult i = BillingResult.newBuilder().setResponseCode(0).setDebugMessage("").build();
}
