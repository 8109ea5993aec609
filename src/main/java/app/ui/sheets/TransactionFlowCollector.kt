/*
 * Feeds each value of the calculator's sign flow to a CalcButtonUpdater built on the input holder,
 * dropping any call still running when a newer value arrives.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import kotlinx.coroutines.flow.collectLatest

internal suspend fun transactionFlowCollector(bs: TransactionBottomSheet, adapter: TransactionInputHolder) {
    bs.calcHistory.sign.collectLatest(CalcButtonUpdater(adapter, null) as suspend (Any?) -> Unit)
}
