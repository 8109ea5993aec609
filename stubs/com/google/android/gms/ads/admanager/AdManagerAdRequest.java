// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK is not served and its ad
// servers are not reachable here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder builder) {
        super(builder);
    }
}
