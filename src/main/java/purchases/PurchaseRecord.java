package purchases;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

/** Play Billing's Purchase under the name the purchase frames keep it in. */
public class PurchaseRecord extends Purchase {
    public PurchaseRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        super(jsonPurchaseInfo, signature);
    }
}
