package tasks

import app.pelledor.viewmodels.MainViewModel
import app.util.n0_2
import app.model.Account2
import app.query.ReportRowWriter

class BudgetInserter(
    private val viewModel: MainViewModel,
    private val budget: Account2
) {

    suspend operator fun invoke() {
        val dao = viewModel.assetDao
        // Arguments are positional, so the budget fields must stay in the order ReportRowWriter
        // declares.
        n0_2.Q(
            dao.database,
            ReportRowWriter(
                dao, budget.name, budget.symbol, budget.isDefault, budget.isHidden, budget.position, budget.decimals, budget.id
            )
        )
    }
}
