/*
 * Handles a billing purchase update. On an OK response with a non-null list, each purchase goes to
 * acknowledgePurchase in list order. Every branch ends with purchaseLaunched set to false.
 * ProcessPurchasesJob captures the result and list and starts this work under the caller's
 * continuation.
 */
package app.pelledor.billing

import app.pelledor.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal suspend fun MainActivity.processPurchasesJob(billingResult: BillingResult, purchases: List<Purchase>?) {
    when {
        // Any non-OK code leaves every purchase in the list unacknowledged.
        billingResult.responseCode != BillingClient.BillingResponseCode.OK -> purchaseLaunched = false
        purchases == null -> purchaseLaunched = false
        else -> {
            purchases.forEach { acknowledgePurchase(it) }
            // The flag is cleared only after the whole list is handled, so an exception from
            // acknowledgePurchase leaves it set.
            purchaseLaunched = false
        }
    }
}

/** The purchases' processing, as the billing client's listener launches it (processPurchasesJob). */
class ProcessPurchasesJob(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is unused; the result is COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { activity.processPurchasesJob(billingResult, purchases) }.startCoroutineUninterceptedOrReturn(completion)
}
