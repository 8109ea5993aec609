/*
 * Collects the calculator sign flow only while the sheet is at least STARTED; collection is
 * cancelled below that state and started again on return.
 */
package app.ui.sheets

import app.bindings.TransactionInputHolder
import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun transactionFlowLauncher(bs: TransactionBottomSheet, adapter: TransactionInputHolder) {
    bs.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        transactionFlowCollector(bs, adapter)
    }
}
