package tasks

import androidx.room.CoroutinesRoom
import app.pelledor.viewmodels.MainViewModel
import app.query.ReportQuery
import app.query.TransactionReportDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PagedQueryLoader(
    private val viewModel: MainViewModel,
    private val pageSize: Int,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs ReportQuery with the stored query text and page size on the report database: the new
     * name (query) of the report whose id is pageSize.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database as TransactionReportDao
        CoroutinesRoom.execute(dao.database, true, ReportQuery(dao, query, pageSize))
    }
}
