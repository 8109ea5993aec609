/*
 * Queries product details for the two subscriptions, pro_monthly and pro_yearly, in one request
 * and returns the result unchanged.
 */
package app.pelledor.billing

import app.pelledor.MainActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun MainActivity.querySubscriptionsJob(): ProductDetailsResult {
    // The billing library requires every product in one query to share a type, so these SUBS
    // entries cannot be combined with the INAPP query.
    return billingClient.queryProductDetails(
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("pro_monthly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("pro_yearly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                ),
            )
            .build(),
    )
}
