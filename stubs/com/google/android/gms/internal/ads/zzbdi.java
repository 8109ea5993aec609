// Stand-in for Google Mobile Ads internals (a holder of server-set flags): the SDK is not served
// here, so every flag keeps its default, off.
package com.google.android.gms.internal.ads;

public final class zzbdi {
    /** Whether a rewarded load may go to the background executor. */
    public static final zzbdi zzl = new zzbdi();

    private zzbdi() {
    }

    public Object zze() {
        return Boolean.FALSE;
    }
}
