@file:JvmName("InsertTransactionJob")

package app.jobs

import androidx.room.withTransaction
import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import app.query.TransactionReportDao
import app.util.processEvents
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's save of a new transaction: one database transaction writes it and moves the asset
 * balance, label usages, report, budget and cache totals (processEvents); then the asset's
 * transaction lists reload.
 */
@Suppress("FunctionName")
fun InsertTransactionJob(transaction: Transaction, viewModel: MainViewModel): suspend CoroutineScope.() -> Unit = {
    val dao = viewModel.database as TransactionReportDao
    dao.database.withTransaction { processEvents(dao, transaction, viewModel.getWeekStart()) }
    MainViewModel.cancelItemsOfType(viewModel, transaction.assetId)
}
