@file:JvmName("InsertTransactionJob")

package app.jobs

import androidx.room.withTransaction
import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import app.query.TransactionReportDao
import app.query.RefFunction
import app.pelledor.utils.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's save of a new transaction: one database transaction writes it and moves the asset
 * balance, label usages, report, budget and cache totals (processEvents); then the asset's
 * transaction lists reload.
 */
@Suppress("FunctionName")
fun InsertTransactionJob(transaction: Transaction, viewModel: MainViewModel): suspend CoroutineScope.() -> Unit = {
    val dao = viewModel.database as TransactionReportDao
    @Suppress("UNCHECKED_CAST")
    dao.database.withTransaction(RefFunction(dao, transaction, viewModel.getWeekStart(), 0) as suspend () -> Any?)
    MainViewModel.cancelItemsOfType(viewModel, transaction.assetId)
    // The home-screen widgets show the new balances.
    AppUtils.refreshWidget(viewModel.context, viewModel.prefs)
}
