package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.withTransaction
import app.query.SetFilterFunction

internal suspend fun saveFilter(
    viewModel: MainViewModel,
    id: Int, start: Long, end: Long,
    firstFlag: Boolean, firstSet: Set<*>, secondFlag: Boolean,
    secondSet: Set<*>, thirdFlag: Boolean, thirdSet: Set<*>,
    lastFlag: Boolean
) {
    // Throws ClassCastException if the view model's database is not an AppDatabase2.
    val roomDb = viewModel.database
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
    @Suppress("UNCHECKED_CAST")
    roomDb.database.withTransaction(task as suspend () -> Any?)
}
