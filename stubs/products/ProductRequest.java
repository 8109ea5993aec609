// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package products;

import billing.BillingOutcome;
import coroutines.BufferPacket;
import java.util.List;

/** The product details listener that completes a deferred with the client's result. */
public final class ProductRequest {
    public final BufferPacket deferred;

    public ProductRequest(BufferPacket deferred) {
        this.deferred = deferred;
    }

    public void complete(BillingOutcome result, List details) {
        deferred.complete(new kotlin.Pair(result, details));
    }
}
