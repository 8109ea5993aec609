// Stand-in for Google Mobile Ads internals (its executors): the SDK is not served here.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzbzp {
    /** The background executor. */
    public static final Executor zzb = Executors.newCachedThreadPool();

    private zzbzp() {
    }
}
