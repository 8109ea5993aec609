/*
 * Applies an edit of a transaction from its before to its after version: IndexedFunction gets both
 * versions with the week start, then items of both assets are cancelled and the widget refreshes.
 * Like the other launcher tasks, it can be called as a two-argument function whose completion gets
 * the result.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Transaction
import app.query.IndexedFunction
import app.query.TransactionReportDao
import app.pelledor.utils.AppUtils
import v2.g_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ReportUpdater(
    private val viewModel: MainViewModel,
    private val before: Transaction,
    private val after: Transaction
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** As the transfer action launches it, with the launch's completion (unused). */
    constructor(viewModel: MainViewModel, before: Transaction, after: Transaction, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, before, after)

    /**
     * The scope is unused; the suspend body starts at once without dispatching and passes its
     * outcome to completion.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        val dao = viewModel.database as TransactionReportDao
        // The week start is read once and passed to IndexedFunction.
        val weekStart = viewModel.weekStart
        g_2.W(
            dao.database,
            IndexedFunction(dao, before, after, weekStart, 0)
        )
        // The lists of both assets reload.
        MainViewModel.cancelItemsOfType(viewModel, before.assetId)
        // When both versions belong to the same asset, the same id is cancelled twice.
        MainViewModel.cancelItemsOfType(viewModel, after.assetId)
        AppUtils.refreshWidget(viewModel.prefs, viewModel.context)
    }
}
