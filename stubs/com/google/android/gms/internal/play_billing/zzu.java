// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/** The client's immutable list. */
public final class zzu {
    private zzu() {
    }

    /** The empty list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
