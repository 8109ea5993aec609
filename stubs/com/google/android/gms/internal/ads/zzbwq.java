// Stand-in for Google Mobile Ads internals (the rewarded ad loader): the SDK is not served and its
// ad servers are not reachable here, so a load fails with a network error, on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class zzbwq {
    public zzbwq(Context context, String adUnitId) {
    }

    public void zza(AdRequest request, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error.", "com.google.android.gms.ads")));
    }
}
