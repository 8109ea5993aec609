/*
 * Watches the transaction chosen by the sheet's arguments, adds its labels and passes each result
 * to TransactionStateCollector for display.
 */
package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import app.query.QueryTask
import app.query.TransactionReportDao
import app.model.Transaction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

internal suspend fun transactionLoader(bs: TransactionBottomSheet) {
    val model = bs.viewModel
    val transactionId = bs.args.transactionId
    val dao = model.database as TransactionReportDao
    // The SQL has one placeholder, which the next line fills with the transaction id.
    val query = da.e_2.c(1, "SELECT * FROM transactions WHERE transaction_id = ?")
    query.bindLong(1, transactionId.toLong())
    val tables = arrayOf("transactions")
    // The table list is passed along with the query, so rows is a flow tied to the transactions
    // table.
    val rows = j8.n0_2.N(dao.database, tables, QueryTask(dao, query, 23))
    // Labels are fetched again on every emission; a null row stays null and gets no labels.
    rows.map { (it as Transaction?)?.apply { labels = dao.listLabelsForTransaction(transactionId) as List<app.model.LabelItem> } }.collectLatest {
        TransactionStateCollector(bs, null).invoke(it, null)
    }
}
