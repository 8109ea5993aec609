// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

/** A billing call's parameter: its token or product type. */
public final class PurchaseRequest {
    public final String value;
    public final int kind;

    public PurchaseRequest(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
