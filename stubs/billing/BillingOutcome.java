// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

/** A billing call's result: its response code and debug message. */
public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
