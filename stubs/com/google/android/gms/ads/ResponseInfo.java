// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK is not served and its ad
// servers are not reachable here.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
