/*
 * Turns one upstream value into emissions on a downstream collector, with kind choosing how. Kind
 * 0 treats the value as a report, queries that report's budgets rows and feeds each result to an
 * AssetSummaryCollector. Any other kind wraps the report in a pager of transactions and forwards
 * its paged flow.
 */
package tasks

import app.pelledor.viewmodels.MainViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.transactions.TransactionsRangeLoader
import app.pelledor.core.ActionLambda
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import app.model.Report
import app.query.DatabaseQueryCallable
import app.query.TransactionReportDao
import da.e_2
import app.util.n0_2

/**
 * Only kind 0 is special; every other value, negative ones included, takes the paging branch.
 */
class BudgetCollector(private val kind: Int, private val viewModel: MainViewModel) {

    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                // Without a selected report, an empty placeholder report is used.
                val report = value as Report? ?: Report(-1, "", 0, 0, 0L, 0L, 0L, 0L, false, "")
                val dao = viewModel.database as TransactionReportDao
                // The report's id fills the query's single placeholder, so with the placeholder
                // report the query asks for report_id = -1.
                val assetsFlow = n0_2.N(
                    dao.database,
                    arrayOf("budgets"),
                    DatabaseQueryCallable(
                        dao,
                        e_2.c(
                            1,
                            "SELECT *, '' AS name FROM budgets WHERE report_id = ?"
                        ).also { it.bindLong(1, report.reportId.toLong()) },
                        7
                    )
                )
                // This call suspends until assetsFlow completes.
                assetsFlow.collect(AssetSummaryCollector(collector, viewModel, report))
            }
            else -> {
                // A null value stays null here and goes to the loader factory unchanged; the pager
                // loads 100 items per page and prefetches when 42 items remain.
                val report = value as Report?
                val reportFlow = Pager(PagingConfig(100, 42), null,
                        ActionLambda(
                            10,
                            viewModel,
                            report
                        ) as () -> TransactionsRangeLoader
                ).flow
                // cachedIn keeps loaded pages in the view model's scope, so the cached data stays
                // available while that scope lives.
                collector.emitAll(reportFlow.cachedIn(viewModel.viewModelScope))
            }
        }
    }
}
