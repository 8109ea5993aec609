/*
 * Queries product details for the single one-time product "pro_permanent" and returns the
 * library's result unchanged.
 */
package app.pelledor.billing

import app.pelledor.MainActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun MainActivity.queryInAppProductsJob(): ProductDetailsResult {
    // The result holds the billing response together with a nullable details list, so callers must
    // check the response before they use the list.
    return billingClient.queryProductDetails(
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("pro_permanent")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                ),
            )
            .build(),
    )
}
