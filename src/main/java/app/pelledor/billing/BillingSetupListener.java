package app.pelledor.billing;

import app.pelledor.MainActivity;

public final class BillingSetupListener {
    public final MainActivity activity;

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onBillingSetupFinished(l4.i_2 billingResult) {
        dc.d0_2.k(billingResult, "billingResult");
        int responseCode = billingResult.a;
        MainActivity mainActivity = this.activity;
        // Code 0 is success. The reconnect delay resets to 1000 ms before the follow-up job
        // starts.
        if (responseCode == 0) {
            mainActivity.delayMs = 1000L;
            dc.g_2.Z(rd.l_2.b(vd.i0_2.a), null, 0, new PatchSource(mainActivity, null), 3);
        } else {
            // Reconnect later, doubling the delay up to ten minutes.
            mainActivity.handler.postDelayed(new AdLoadRunnable(mainActivity, 2), mainActivity.delayMs);
            // Worked numbers: 1000, 2000, 4000 ... 512000 ms. The next doubling is capped at
            // 600000 ms.
            mainActivity.delayMs = Math.min(mainActivity.delayMs * 2, 600000L);
        }
    }
}
