package app.pelledor.lambdas

import androidx.lifecycle.viewModelScope
import app.model.BudgetItem
import app.model.BudgetItem2
import app.model.Report
import app.pelledor.coroutines.ReportBudgetsFragment
import app.util.getReportExpenseSum
import kotlinx.coroutines.launch

/**
 * Saves the budget entered in SetBudgetDialog for one row of the report's budgets (kind 4): the
 * row's asset or label with the budget, and what the report's range has spent on it so far
 * (getReportExpenseSum).
 */
class BudgetCallback(
    private val fragment: ReportBudgetsFragment,
    private val report: Report,
    private val item: BudgetItem2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(amount: Any?) {
        val viewModel = fragment.viewModel.value
        val budget = BudgetItem(report.reportId, item.assetId(), item.labelId(), amount as Long, 0L, item.name() ?: "")
        viewModel.viewModelScope.launch {
            getReportExpenseSum(viewModel.database, report, budget, viewModel.getWeekStart())
        }
    }
}
