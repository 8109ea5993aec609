/*
 * Billing connection listener that syncs purchases on success and schedules reconnects otherwise.
 * On success it resets the activity's delayMs to one second and launches syncPurchasesJob in the
 * activity's lifecycle scope, so the job ends with the activity. On any other result, or on a
 * disconnect, it posts AdLoadRunnable action 2, which calls startConnection again.
 */
package app.pelledor.billing;

import androidx.lifecycle.LifecycleOwnerKt;

import app.pelledor.MainActivity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BillingSetupListener implements BillingClientStateListener {
    public final MainActivity activity;

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        dc.d0_2.k(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        MainActivity mainActivity = this.activity;
        // Response code 0 is BillingResponseCode.OK.
        if (responseCode == 0) {
            mainActivity.delayMs = 1000L;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SyncPurchasesJobKt.syncPurchasesJob(mainActivity, continuation));
        } else {
            // Reconnect later, doubling the delay up to ten minutes.
            mainActivity.handler.postDelayed(new AdLoadRunnable(mainActivity, 2), mainActivity.delayMs);
            // The post above uses the old delay, then it doubles. Example from 1 s: waits of 1, 2,
            // 4 … 512 s, then 600 s for every later failure, since 1024000 is capped at 600000.
            mainActivity.delayMs = Math.min(mainActivity.delayMs * 2, 600000L);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A disconnect reuses the current delay without doubling it.
        activity.handler.postDelayed(new AdLoadRunnable(activity, 2), activity.delayMs);
    }
}
