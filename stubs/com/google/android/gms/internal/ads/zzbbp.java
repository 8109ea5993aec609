// Stand-in for Google Mobile Ads internals (its flag reader): the SDK is not served here.
package com.google.android.gms.internal.ads;

public final class zzbbp {
    /** The flag's value: the stand-in's flags hold their default. */
    public Object zzb(Object flag) {
        return flag;
    }
}
