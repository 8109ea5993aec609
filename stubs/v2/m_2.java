// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package v2;

import billing.BillingConnection;

import com.google.android.gms.internal.play_billing.zzff;

/** The client's logger under its R8 name: d logs a failed call, e a successful one. */
public final class m_2 {
    private final BillingConnection.EventLogger logger;

    public m_2(BillingConnection.EventLogger logger) {
        this.logger = logger;
    }

    public void d(Object event) {
        logger.log(event);
    }

    public void e(zzff event) {
        logger.log(event);
    }
}
