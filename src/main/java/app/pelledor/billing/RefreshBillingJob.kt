/*
 * Restores purchases by calling restorePurchases with a null argument.
 */
package app.pelledor.billing

import app.pelledor.MainActivity

internal suspend fun MainActivity.refreshBillingJob() {
    restorePurchases(null)
}
