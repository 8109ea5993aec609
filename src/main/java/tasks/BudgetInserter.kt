package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.CoroutinesRoom
import app.model.Account2
import app.query.ReportRowWriter

class BudgetInserter(
    private val viewModel: MainViewModel,
    private val budget: Account2
) {

    suspend operator fun invoke() {
        val dao = viewModel.dao
        // Arguments are positional, so the budget fields must stay in the order ReportRowWriter
        // declares.
        CoroutinesRoom.execute(
            dao.database, true,
            ReportRowWriter(
                dao, budget.name, budget.symbol, budget.symbolAfter, budget.space, budget.format, budget.rounding, budget.currencyId
            )
        )
    }
}
