package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import rd.l_2

/**
 * The collector receives both this sheet and the given uiState.
 */
internal suspend fun TransactionBottomSheet.loadTransactionSummary(uiState: TransactionInputHolder) {
    l_2.w0(this, TransactionSummaryCollector(this, uiState))
}
