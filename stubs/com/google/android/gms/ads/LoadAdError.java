// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK is not served and its ad
// servers are not reachable here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
