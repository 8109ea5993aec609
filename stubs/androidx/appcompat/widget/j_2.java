// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package androidx.appcompat.widget;

/** The client's timeout for a call (12 product query, 13 consume, 14 purchase query). */
public final class j_2 implements Runnable {
    public final Object connection;
    public final Object listener;
    public final int kind;

    public j_2(Object connection, Object listener, int kind) {
        this.connection = connection;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
