// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package l4;

import android.content.Context;

import billing.BillingConnection;
import billing.InAppBillingService;

/**
 * The client under its R8 name, as its service connection's setup check reads and writes it: a is
 * the connection state (2 connected, 0 not), e the context, f the event logger, g the billing
 * service, i whether subscriptions are supported, j the highest in-app API level, k to r the
 * feature flags that level gives.
 */
public class c_2 extends BillingConnection {
    public volatile int a;
    public Context e;
    public final v2.m_2 f = new v2.m_2(eventLogger);
    public volatile InAppBillingService g;
    public boolean i;
    public int j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
}
