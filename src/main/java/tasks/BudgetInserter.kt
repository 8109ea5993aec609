/*
 * A suspend function object that writes one row built from the Account2's name, symbol, placement,
 * spacing, format, rounding and currency id through ReportRowWriter, run with Room's
 * CoroutinesRoom.execute.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.CoroutinesRoom as n0_2
import app.model.Account2
import app.query.ReportRowWriter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BudgetInserter(
    private val viewModel: MainViewModel,
    private val budget: Account2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val dao = viewModel.dao
        // The true argument runs the writer inside a database transaction.
        n0_2.execute(
            dao.database, true,
            ReportRowWriter(
                dao, budget.name, budget.symbol, budget.symbolAfter, budget.space, budget.format, budget.rounding, budget.currencyId
            )
        )
    }
}
