package tasks

import androidx.room.withTransaction
import app.model.Transaction
import app.pelledor.viewmodels.MainViewModel
import app.query.TransactionReportDao
import app.query.RefFunction
import app.pelledor.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The sheet's confirmed delete, launched as a coroutine block: one database transaction removes
 * the transaction and moves balances, label usages, report, budget and cache totals back
 * (countMatches); then the asset's transaction lists reload and the home-screen widgets show the
 * new balances, as after an insert or an update.
 */
class SaveCounterAction(
    private val transaction: Transaction,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { delete() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun delete() {
        val dao = viewModel.database as TransactionReportDao
        @Suppress("UNCHECKED_CAST")
        dao.database.withTransaction(RefFunction(dao, transaction, viewModel.getWeekStart(), 2) as suspend () -> Any?)
        MainViewModel.cancelItemsOfType(viewModel, transaction.assetId)
        AppUtils.refreshWidget(viewModel.context, viewModel.prefs)
    }
}
