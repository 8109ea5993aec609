package tasks

import androidx.room.CoroutinesRoom
import app.model.FilterItem
import app.pelledor.viewmodels.MainViewModel
import app.query.EmitStep
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.ReportRepository
import app.query.TimedEmitTask
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a report's filters: each changed list (assets, included labels, excluded labels) is
 * rewritten, then the report's totals and its budgets' spending are recomputed for the range, and
 * filters_hash moves on (the steps of AppHelpersKt.4's collectSuspending, whose file stays out of
 * the build).
 */
internal suspend fun saveFilter(
    viewModel: MainViewModel,
    id: Int, start: Long, end: Long,
    firstFlag: Boolean, firstSet: Set<*>, secondFlag: Boolean,
    secondSet: Set<*>, thirdFlag: Boolean, thirdSet: Set<*>,
    lastFlag: Boolean
) {
    val dao = viewModel.database
    val repository: ReportRepository = dao
    // IntQueryCallable 8 to 10 empty report_assets, report_labels_incl and report_labels_excl;
    // IdPairQueryCallable 2 to 4 insert into them.
    if (secondFlag) {
        CoroutinesRoom.execute(dao.db, true, IntQueryCallable(dao, id, 8))
        firstSet.forEach { CoroutinesRoom.execute(dao.db, true, IdPairQueryCallable(dao, id, (it as FilterItem).id, 2)) }
    }
    if (thirdFlag) {
        CoroutinesRoom.execute(dao.db, true, IntQueryCallable(dao, id, 9))
        // With all labels included, the included list stays empty.
        if (!firstFlag) secondSet.forEach { CoroutinesRoom.execute(dao.db, true, IdPairQueryCallable(dao, id, (it as FilterItem).id, 3)) }
    }
    if (lastFlag) {
        CoroutinesRoom.execute(dao.db, true, IntQueryCallable(dao, id, 10))
        thirdSet.forEach { CoroutinesRoom.execute(dao.db, true, IdPairQueryCallable(dao, id, (it as FilterItem).id, 4)) }
    }
    val totals = repository.sumIncomeAndExpense(id, start, end, firstFlag)
    CoroutinesRoom.execute(dao.db, true, TimedEmitTask(dao, firstFlag, totals?.income ?: 0L, totals?.expense ?: 0L, id))
    CoroutinesRoom.execute(dao.db, true, IntQueryCallable(dao, id, 5))
    repository.sumExpenseByAsset(id, start, end, firstFlag).forEach {
        CoroutinesRoom.execute(dao.db, true, EmitStep(dao, it.expense, id, it.assetId, 2))
    }
    repository.sumExpenseByLabel(id, start, end, firstFlag).forEach {
        CoroutinesRoom.execute(dao.db, true, EmitStep(dao, it.value, id, it.id, 3))
    }
}

/** The filters sheet's save, launched in the view model's scope with the sheet's choices. */
class SaveFilterCoroutine(
    private val txnViewModel: MainViewModel,
    private val reportIdNew: Int,
    private val fromMillisNew: Long,
    private val toMillisNew: Long,
    private val includeAllNew: Boolean,
    private val assetsSetNew: Set<*>,
    private val assetsSetChanged: Boolean,
    private val labelsInclSetNew: Set<*>,
    private val labelsInclSetChanged: Boolean,
    private val labelsExclSetNew: Set<*>,
    private val labelsExclSetChanged: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveFilter(
        txnViewModel, reportIdNew, fromMillisNew, toMillisNew,
        includeAllNew, assetsSetNew, assetsSetChanged, labelsInclSetNew, labelsInclSetChanged,
        labelsExclSetNew, labelsExclSetChanged,
    )
}
