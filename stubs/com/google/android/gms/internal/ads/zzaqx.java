// Stand-in for Google Mobile Ads internals (a holder of its signals client): the SDK is not served here.
package com.google.android.gms.internal.ads;

public final class zzaqx {
    public final zzaqw info;

    public zzaqx(zzaqw info) {
        this.info = info;
    }
}
