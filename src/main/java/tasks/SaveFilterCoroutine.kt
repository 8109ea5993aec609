package tasks

import app.pelledor.viewmodels.MainViewModel
import app.query.AppDatabase2
import app.query.SetFilterFunction
import transaction.BalanceService

internal suspend fun saveFilter(
    viewModel: MainViewModel,
    id: Int, start: Long, end: Long,
    firstFlag: Boolean, firstSet: Set<*>, secondFlag: Boolean,
    secondSet: Set<*>, thirdFlag: Boolean, thirdSet: Set<*>,
    lastFlag: Boolean
) {
    // Throws ClassCastException if the view model's database is not an AppDatabase2.
    val roomDb = viewModel.database as AppDatabase2
    val task = SetFilterFunction(
        roomDb,
        id,
        start,
        end,
        firstFlag,
        firstSet,
        secondFlag,
        secondSet,
        thirdFlag,
        thirdSet,
        lastFlag
    )
    // The task is built on the AppDatabase2 wrapper but executed against its inner roomDb.
    BalanceService.execute(roomDb.roomDb, task)
}
