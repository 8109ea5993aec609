package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.room.CoroutinesRoom
import app.query.ReportQuery
import app.query.TransactionReportDao

class PagedQueryLoader(
    private val viewModel: MainViewModel,
    private val pageSize: Int,
    private val query: String
) {

    /**
     * Runs ReportQuery with the stored query text and page size on the report database.
     */
    suspend operator fun invoke() {
        val dao = viewModel.database as TransactionReportDao
        CoroutinesRoom.execute(dao.database, true, ReportQuery(dao, query, pageSize))
    }
}
