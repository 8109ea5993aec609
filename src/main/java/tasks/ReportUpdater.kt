package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Transaction
import app.query.IndexedFunction
import app.query.TransactionReportDao
import app.pelledor.utils.AppUtils
import v2.g_2

class ReportUpdater(
    private val viewModel: MainViewModel,
    private val before: Transaction,
    private val after: Transaction
) {
    suspend operator fun invoke() {
        val dao = viewModel.dao as TransactionReportDao
        val weekStart = viewModel.weekStart
        // The widget refresh below runs only after this returns, and is skipped if g_2.W throws.
        g_2.W(
            dao.database,
            IndexedFunction(dao, before, after, weekStart, 0)
        )
        AppUtils.refreshWidget(viewModel.prefs, viewModel.context)
    }
}
