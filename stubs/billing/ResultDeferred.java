// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

import coroutines.BufferPacket;
import java.util.List;

/** The listener that completes a deferred with the client's result. */
public final class ResultDeferred {
    public final BufferPacket deferred;

    public ResultDeferred(BufferPacket deferred) {
        this.deferred = deferred;
    }

    public void complete(BillingOutcome result) {
        deferred.complete(result);
    }

    public void completeWith(BillingOutcome result, List purchases) {
        deferred.complete(new kotlin.Pair(result, purchases));
    }
}
