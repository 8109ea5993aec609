package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.RangeOption
import app.query.AppDatabase2
import app.query.FilterFunction
import transaction.BalanceService

internal suspend fun loadPeriod(
    viewModel: MainViewModel,
    id: Int, rangeOption: RangeOption,
    flag: Boolean
) {
    // The filter gets the view model's week start along with the range option.
    val weekStart = viewModel.weekStart
    val db = viewModel.database as AppDatabase2
    BalanceService.execute(
        db.roomDb,
        FilterFunction(db, id, rangeOption, flag, weekStart)
    )
}
