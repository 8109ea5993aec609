package reports

import androidx.room.CoroutinesRoom
import app.pelledor.viewmodels.MainViewModel
import app.query.IntQueryCallable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes a report with its budgets, its assets and its included and excluded labels. It is
 * launched in the view model's scope, so it outlives the screen that asked for it.
 */
class ReportJob(
    private val reportId: Int,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database
        // IntQueryCallable kinds 6 to 10: reports, budgets, report_assets, report_labels_incl,
        // report_labels_excl.
        for (kind in 6..10) {
            CoroutinesRoom.execute(dao.db, true, IntQueryCallable(dao, reportId, kind))
        }
    }
}
