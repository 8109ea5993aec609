/*
 * Runs a FilterFunction, built from the id, range option, flag and the view model's week start, as
 * one Room transaction, suspending until it finishes.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.RangeOption
import androidx.room.withTransaction
import app.query.FilterFunction

internal suspend fun loadPeriod(
    viewModel: MainViewModel,
    id: Int, rangeOption: RangeOption,
    flag: Boolean
) {
    val weekStart = viewModel.weekStart
    val db = viewModel.database
    @Suppress("UNCHECKED_CAST")
    db.database.withTransaction(
        FilterFunction(db, id, rangeOption, flag, weekStart) as suspend () -> Any?
    )
}
