// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

import java.util.concurrent.Callable;

/** The client's call for a consume (2), a product query (1) or a purchase query (0). */
public final class ClientTask implements Callable<Object> {
    public final BillingConnection connection;
    public final Object param;
    public final Object listener;
    public final int kind;

    public ClientTask(BillingConnection connection, Object param, Object listener, int kind) {
        this.connection = connection;
        this.param = param;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
