/*
 * Load callback for interstitial requests. On success it stores the ad on MainActivity and resets
 * retryDelayMs to one second. On failure it clears the ad, reposts the activity's adsRunnable
 * after the current delay, and then doubles the delay.
 */
package app.pelledor.billing;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.pelledor.MainActivity;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        // Retry later, doubling the delay up to ten minutes.
        mainActivity.handler.postDelayed(mainActivity.adsRunnable, mainActivity.retryDelayMs);
        // Example from 1 s: successive failures wait 1, 2, 4 … 512 s, and from the eleventh retry
        // on the wait stays at 600 s.
        mainActivity.retryDelayMs = Math.min(mainActivity.retryDelayMs * 2, 600000L);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = ad;
        mainActivity.retryDelayMs = 1000L;
    }
}
