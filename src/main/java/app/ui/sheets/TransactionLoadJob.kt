/*
 * Restarts transactionSummaryCollector with this sheet and uiState on every STARTED state. The
 * call suspends until the lifecycle is destroyed.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun TransactionBottomSheet.loadTransactionSummary(uiState: TransactionInputHolder) {
    repeatOnLifecycle(Lifecycle.State.STARTED) { transactionSummaryCollector(this@loadTransactionSummary, uiState) }
}
