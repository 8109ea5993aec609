package tasks

import app.pelledor.viewmodels.MainViewModel
import app.pelledor.core.ActionLambda
import da.e_2
import dc.d0_2
import app.util.n0_2
import k1.d3_2
import k1.e3_2
import k1.z1_2
import kotlinx.coroutines.flow.FlowCollector
import app.model.Report
import app.query.DatabaseQueryCallable
import app.query.TransactionReportDao
import v2.g_2
import vd.a0_2

/**
 * Kind 0 collects the budgets of one report; every other kind collects a paged flow built from the
 * report.
 */
class BudgetCollector(private val kind: Int, private val viewModel: MainViewModel) {

    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                // Without a selected report, an empty placeholder report is used.
                val report = value as Report? ?: Report(-1, "", 0, 0, 0L, 0L, 0L, 0L, false, "")
                val dao = viewModel.dao as TransactionReportDao
                val assetsFlow = n0_2.N(
                    dao.database,
                    arrayOf("budgets"),
                    DatabaseQueryCallable(
                        dao,
                        e_2.c(
                            1,
                            "SELECT *, '' AS name FROM budgets WHERE report_id = ?"
                        ).also { it.X(1, report.reportId) },
                        7
                    )
                )
                g_2.v(collector)
                // This call suspends until assetsFlow completes, so g_2.v above always runs first.
                assetsFlow.collect(AssetSummaryCollector(collector, viewModel, report))
            }
            else -> {
                // Unlike kind 0, a null report is passed on to ActionLambda as null.
                val report = value as Report?
                val reportFlow = z1_2(
                    d3_2(
                        ActionLambda(
                            10,
                            viewModel,
                            report
                        ),
                        null
                    ),
                    null,
                    e3_2(100, 42)
                ).f
                g_2.t(
                    collector,
                    d0_2.f(
                        MappedPagingFlow(reportFlow, viewModel, 3),
                        a0_2.r(
                            viewModel
                        )
                    )
                )
            }
        }
    }
}
