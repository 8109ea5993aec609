package app.pelledor.billing

import app.pelledor.MainActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Every branch clears purchaseLaunched, so errors, a null list and success all end the launch.
 */
internal suspend fun MainActivity.processPurchasesJob(billingResult: BillingResult, purchases: List<Purchase>?) {
    when {
        billingResult.responseCode != BillingClient.BillingResponseCode.OK -> purchaseLaunched = false
        purchases == null -> purchaseLaunched = false
        else -> {
            // Each purchase is acknowledged before the flag is cleared.
            purchases.forEach { acknowledgePurchase(it) }
            purchaseLaunched = false
        }
    }
}
