// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK is not served and its ad
// servers are not reachable here.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
