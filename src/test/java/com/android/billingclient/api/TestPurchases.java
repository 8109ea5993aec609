package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Test only: the store's account owns the product, to see the app's paid path. */
public final class TestPurchases {
    public static void own(Context context, String productId) throws JSONException {
        String json = new JSONObject().put("productId", productId).put("purchaseToken", "token-" + productId)
                .put("purchaseState", 1).put("acknowledged", false).toString();
        BillingClient.ownedPurchases(context).add(new Purchase(json, ""));
    }

    /** The purchase flows that the app started on its client. */
    public static int launchedFlows(BillingClient client) {
        return client.launchedFlows;
    }
}
