// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The client's logger. */
public final class zzb {
    private zzb() {
    }

    public static void zzi(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzk(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
