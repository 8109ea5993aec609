/*
 * Saves a report's filter settings. saveFilter wraps its arguments in a SetFilterFunction and runs
 * it as one Room transaction on the view model's database, suspending until it completes.
 * SaveFilterCoroutine holds the filters sheet's choices so the save can be launched as a coroutine
 * block.
 */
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
    @Suppress("UNCHECKED_CAST")
    roomDb.database.withTransaction(task as suspend () -> Any?)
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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Arguments pass by position: includeAllNew becomes firstFlag with assetsSetNew as firstSet.
     * secondFlag and thirdFlag get the changed flags of the asset and included-label sets, and
     * lastFlag gets that of the excluded-label set.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveFilter(
        txnViewModel, reportIdNew, fromMillisNew, toMillisNew,
        includeAllNew, assetsSetNew, assetsSetChanged, labelsInclSetNew, labelsInclSetChanged,
        labelsExclSetNew, labelsExclSetChanged,
    )
}
