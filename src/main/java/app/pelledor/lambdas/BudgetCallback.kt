package app.pelledor.lambdas

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.model.BudgetItem2
import app.model.Report
import app.pelledor.coroutines.ReportBudgetsFragment
import date.DateRanges
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * Saves the budget entered in SetBudgetDialog for one row of the report's budgets (kind 4): the
 * row's asset or label, the budget, and what the report's range has spent on it so far.
 */
class BudgetCallback(
    private val fragment: ReportBudgetsFragment,
    private val report: Report,
    private val item: BudgetItem2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(amount: Any?) {
        val viewModel = fragment.viewModel.value
        val dao = viewModel.database
        val repository: app.query.ReportRepository = dao
        viewModel.viewModelScope.launch {
            val range = DateRanges.computeDateRange(report.toRangeOption(), viewModel.getWeekStart())
            val start = range.first as Long
            val end = range.second as Long
            // The overall row (no asset, no label) stores no expense: it shows the report's own.
            val expense = when {
                item.assetId() != -1 -> repository.sumExpenseByAsset(report.reportId, start, end, report.allLabels)
                    .find { it.assetId == item.assetId() }?.expense ?: 0L
                item.labelId() != -1 -> repository.sumExpenseByLabel(report.reportId, start, end, report.allLabels)
                    .find { it.id == item.labelId() }?.value ?: 0L
                else -> 0L
            }
            // ReportSql 27: INSERT OR REPLACE INTO budgets (report_id, asset_id, label_id, budget, expense)
            CoroutinesRoom.execute(dao.db, true, Callable {
                val stmt = dao.reportSql27.acquire()
                // In a transaction of Room's own, so the budgets list hears of the change.
                dao.db.beginTransaction()
                try {
                    stmt.bindLong(1, report.reportId.toLong())
                    stmt.bindLong(2, item.assetId().toLong())
                    stmt.bindLong(3, item.labelId().toLong())
                    stmt.bindLong(4, amount as Long)
                    stmt.bindLong(5, expense)
                    stmt.executeInsert().also { dao.db.setTransactionSuccessful() }
                } finally {
                    dao.db.endTransaction()
                    dao.reportSql27.release(stmt)
                }
            })
        }
    }
}
