// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package com.google.android.gms.internal.play_billing;

/** The log event of a successful call: its operation. */
public final class zzff {
    public final int operation;

    zzff(int operation) {
        this.operation = operation;
    }

    public static zzfe zzv() {
        return new zzfe();
    }
}
