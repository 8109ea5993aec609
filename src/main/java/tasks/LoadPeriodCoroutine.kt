package tasks

import androidx.room.CoroutinesRoom
import app.pelledor.viewmodels.MainViewModel
import app.model.RangeOption
import app.query.DateRangeQueryCallable
import app.query.EmitStep
import app.query.FetchStep
import app.query.IntQueryCallable
import date.DateRanges

/**
 * Stores a report's new range, then recomputes its income and expense and the spent amount of its
 * budgets for that range (the steps of AppHelpersKt.5's fetchRanges, whose file stays out of the
 * build).
 */
internal suspend fun loadPeriod(
    viewModel: MainViewModel,
    id: Int, rangeOption: RangeOption,
    flag: Boolean
) {
    // The range is computed with the view model's week start.
    val weekStart = viewModel.getWeekStart()
    val db = viewModel.database
    val repository: app.query.ReportRepository = db
    CoroutinesRoom.execute(db.db, true, FetchStep(db, rangeOption.autoRange, rangeOption.autoRangeOffset, rangeOption.rangeStart, rangeOption.rangeEnd, id))
    val dates = DateRanges.computeDateRange(rangeOption, weekStart)
    val start = dates.first as Long
    val end = dates.second as Long
    val sums = repository.sumIncomeAndExpense(id, start, end, flag)
    CoroutinesRoom.execute(db.db, true, DateRangeQueryCallable(db, sums?.income ?: 0L, sums?.expense ?: 0L, id, 1))
    // Budgets start from zero, then get the expense of their asset or label.
    CoroutinesRoom.execute(db.db, true, IntQueryCallable(db, id, 5))
    repository.sumExpenseByAsset(id, start, end, flag).forEach {
        CoroutinesRoom.execute(db.db, true, EmitStep(db, it.expense, id, it.assetId, 2))
    }
    repository.sumExpenseByLabel(id, start, end, flag).forEach {
        CoroutinesRoom.execute(db.db, true, EmitStep(db, it.value, id, it.id, 3))
    }
}
