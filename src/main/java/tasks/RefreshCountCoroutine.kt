/*
 * Refreshes a counter transaction that needs it by running a RefFunction through BalanceService.
 * It then cancels the view model's items of the returned type and of the counter's count, and
 * refreshes the widget.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Transaction
import app.query.TransactionReportDao as AppDatabase2
import app.query.RefFunction
import app.pelledor.utils.AppUtils
import transaction.BalanceService

internal suspend fun refreshCount(viewModel: MainViewModel, counter: Transaction) {
    if (!counter.needsRefresh()) return
    val db = viewModel.database as AppDatabase2
    val weekStart = viewModel.weekStart

    val exportType = BalanceService.execute(db.roomDb, RefFunction(db, counter, weekStart, 1)) as Int?

    exportType?.let {
        MainViewModel.cancelItemsOfType(viewModel, it)
    }
    MainViewModel.cancelItemsOfType(viewModel, counter.count)
    AppUtils.refreshWidget(viewModel.context, viewModel.prefs)
}
