// Stand-in for Google Mobile Ads internals (its flag registry): the SDK is not served here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbbr {
    /** The flag that sends a rewarded load to the background executor. */
    public static final Object zzkc = Boolean.FALSE;

    private zzbbr() {
    }

    /** Loads the flags for the context; the stand-in has none to load. */
    public static void zza(Context context) {
    }
}
