// Stand-in for Google Mobile Ads internals (its signals client): the SDK is not served here, so it is
// never built.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzaqw {
    private zzaqw() {
    }

    public static zzaqw zzt(String version, Context context, boolean flag) {
        throw new UnsupportedOperationException("Google Mobile Ads is not served");
    }
}
