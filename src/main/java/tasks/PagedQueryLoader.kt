/*
 * Builds a ReportQuery from the query text and page size, then passes it with the view model's
 * database to n0_2.Q.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import app.query.ReportQuery
import app.query.TransactionReportDao
import app.util.n0_2

class PagedQueryLoader(
    private val viewModel: MainViewModel,
    private val pageSize: Int,
    private val query: String
) {

    suspend operator fun invoke() {
        val dao = viewModel.database as TransactionReportDao
        n0_2.Q(dao.database, ReportQuery(dao, query, pageSize))
    }
}
