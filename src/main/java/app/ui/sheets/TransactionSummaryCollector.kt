/*
 * Sends each value of the calculator's display flow to a TextSetter built on the input holder,
 * keeping only the latest value.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun transactionSummaryCollector(bs: TransactionBottomSheet, adapter: TransactionInputHolder) {
    bs.calcHistory.display.collectLatest(TextSetter(adapter, null) as suspend (Any?) -> Unit)
}
