// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

/** The results the client reports for a failed check. */
public final class BillingErrors {
    private BillingErrors() {
    }

    public static final BillingOutcome SERVICE_DISCONNECTED = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome INVALID_PURCHASE_TOKEN = new BillingOutcome(5, "Invalid purchase token.");
    public static final BillingOutcome INVALID_STATE = new BillingOutcome(5, "Client is not in a valid state.");
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED = new BillingOutcome(-2, "Querying product details is not supported.");
    public static final BillingOutcome INVALID_PRODUCT_TYPE = new BillingOutcome(5, "Invalid product type.");
}
