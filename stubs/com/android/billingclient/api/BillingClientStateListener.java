// Stand-in for Play Billing (com.android.billingclient.api): the Play Store does not run here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
