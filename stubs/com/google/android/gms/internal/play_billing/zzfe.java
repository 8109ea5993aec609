// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package com.google.android.gms.internal.play_billing;

/** The builder of zzff: zzj sets the operation, zzc builds. */
public final class zzfe {
    private int operation;

    public zzfe zzj(int operation) {
        this.operation = operation;
        return this;
    }

    public Object zzc() {
        return new zzff(operation);
    }
}
