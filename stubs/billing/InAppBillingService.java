// Stand-in for Play Billing internals (BillingClientImpl's own members): the Play Store does not run here.
package billing;

import android.os.Bundle;
import android.os.RemoteException;

/** The Play Store's billing service: whether it supports an API level for a product type. */
public interface InAppBillingService {
    int zzq(int apiVersion, String packageName, String type) throws RemoteException;

    int zzc(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;
}
