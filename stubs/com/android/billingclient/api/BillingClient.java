// Stand-in for Play Billing (com.android.billingclient.api): the Play Store does not run here.
// It answers unpaid: the catalog below has the app's products with prices, nothing is owned, and a
// purchase flow ends cancelled. Only tests put purchases into ownedPurchases(context) (same package).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most listeners are called synchronously, before the method returns and on the caller's thread,
 * unlike the real library, which answers asynchronously; only the purchases listener is posted to
 * the main thread.
 */
public class BillingClient {
    /** The store's catalog: the app's products, with prices in US dollars. */
    static final List<ProductDetails> CATALOG = Collections.unmodifiableList(List.of(
            subscription("pro_monthly", "Pro monthly", "$1.99", 1_990_000L, "P1M"),
            subscription("pro_yearly", "Pro yearly", "$14.99", 14_990_000L, "P1Y"),
            new ProductDetails("pro_permanent", ProductType.INAPP, "Pro forever",
                    new ProductDetails.OneTimePurchaseOfferDetails("$29.99", 29_990_000L, "USD"), null)));

    private static Context ownerApplication;
    private static List<Purchase> owned;

    private final List<Purchase> ownedPurchases;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;
    /** Purchase flows started on this client (stand-in only, read by tests). */
    volatile int launchedFlows;

    BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.ownedPurchases = ownedPurchases(context);
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The purchases the application's account owns, empty for each new Application. The stand-in
     * never adds one: only tests do.
     */
    static synchronized List<Purchase> ownedPurchases(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (owned == null || ownerApplication != app) {
            ownerApplication = app;
            owned = Collections.synchronizedList(new ArrayList<>());
        }
        return owned;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /** The stand-in store is always there: setup finishes at once with OK. */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    /** Only products of the catalog are returned, as the store omits unknown ids. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = find(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                for (String productId : purchase.getProducts()) {
                    ProductDetails details = find(productId);
                    if (details != null && details.getProductType().equals(params.getProductType())) {
                        owned.add(purchase);
                        break;
                    }
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    /** Marks the owned purchase with this token acknowledged; an unknown token is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase purchase = ownedPurchases.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                        ownedPurchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ERROR, e.getMessage()));
                        return;
                    }
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                    return;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user."));
    }

    /**
     * The flow starts (OK), and no one can pay here: the purchases listener then hears, on the main
     * thread, that the user cancelled, with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        launchedFlows++;
        new Handler(Looper.getMainLooper()).post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return result(BillingResponseCode.OK, "");
    }

    private static ProductDetails find(String productId) {
        for (ProductDetails details : CATALOG) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    private static ProductDetails subscription(String id, String name, String price, long micros, String period) {
        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                List.of(new ProductDetails.PricingPhase(price, micros, "USD", period)));
        return new ProductDetails(id, ProductType.SUBS, name, null,
                List.of(new ProductDetails.SubscriptionOfferDetails(id + "-base", id + "-offer-token", phases)));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build() does not need it, unlike the real builder, which throws
         * when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Only these codes are defined in this stub; the real library also has others, such as
     * FEATURE_NOT_SUPPORTED, -2.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
