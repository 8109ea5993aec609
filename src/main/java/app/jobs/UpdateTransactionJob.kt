@file:JvmName("UpdateTransactionJob")

package app.jobs

import androidx.room.withTransaction
import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import app.query.TransactionReportDao
import app.query.RefFunction
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's save of an edited transaction: the stored version's amounts are moved back and the
 * new ones applied (resumeLabels); the lists of the old and the new asset reload.
 */
@Suppress("FunctionName")
fun UpdateTransactionJob(transaction: Transaction, viewModel: MainViewModel): suspend CoroutineScope.() -> Unit = {
    val dao = viewModel.database as TransactionReportDao
    @Suppress("UNCHECKED_CAST")
    val previousAsset = dao.database.withTransaction(RefFunction(dao, transaction, viewModel.getWeekStart(), 1) as suspend () -> Any?) as Int?
    if (previousAsset != null) MainViewModel.cancelItemsOfType(viewModel, previousAsset)
    MainViewModel.cancelItemsOfType(viewModel, transaction.assetId)
}
