/*
 * Runnable posted by MainActivity whose action code picks one of three tasks. Action 0 requests an
 * interstitial ad with an InterstitialLoadListener as callback. Action 1 reposts action 0 onto the
 * UI thread. Any other value restarts the billing client connection; BillingSetupListener posts
 * action 2 for its reconnects.
 */
package app.pelledor.billing;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.pelledor.MainActivity;

public final class AdLoadRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public AdLoadRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                dc.d0_2.k(mainActivity, "this$0");
                // Load an interstitial ad.
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                InterstitialAd.load(mainActivity, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new InterstitialLoadListener(mainActivity));
                return;
            }
            case 1: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                dc.d0_2.k(mainActivity, "this$0");
                // Action 1 lets a caller that is not on the main thread still reach the ad
                // request, which runs on the UI thread.
                mainActivity.runOnUiThread(new AdLoadRunnable(mainActivity, 0));
                return;
            }
            default: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                dc.d0_2.k(mainActivity, "this$0");
                // Passes the activity's billingClientStateListener, so the outcome of this
                // reconnect comes back through that listener and can schedule the next one.
                mainActivity.getBillingClient().startConnection(mainActivity.billingClientStateListener);
                return;
            }
        }
    }
}
