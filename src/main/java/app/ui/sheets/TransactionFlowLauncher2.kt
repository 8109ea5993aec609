/*
 * Runs collectCalcFlow each time the sheet reaches STARTED and cancels it when the sheet drops
 * below STARTED.
 */
package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun TransactionBottomSheet.launchTransactionFlow() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectCalcFlow() }
}
