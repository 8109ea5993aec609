/*
 * Runs a summing query for the current report and collects its results, acting only on the newest
 * one.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import app.query.TransactionReportDao
import app.query.DatabaseQueryCallable
import kotlinx.coroutines.flow.collectLatest

/**
 * Sums the initial and current balances of the assets linked to the fragment's report, and passes
 * each result to ReportFragmentStateCollector.
 */
class ReportTotalsLoader(
    @JvmField val fragment: ReportFragment,
) {

    suspend operator fun invoke() {
                val mainViewModel = fragment.mainViewModel
                val reportId =  fragment.args.reportId
                val dao = mainViewModel.database as TransactionReportDao
                // SQL SUM over no rows gives NULL, so a report with no linked assets yields NULL
                // for both sums; two linked assets with init_balance 100 and 50 give 150.
                val query = da.e_2.c(1,
                    "\n            SELECT SUM(a.init_balance) init_balance, SUM(a.balance) balance\n            FROM report_assets ra INNER JOIN assets a ON ra.asset_id = a.asset_id\n            WHERE ra.report_id = ?\n        ")
                // The single ? placeholder is bound at index 1 to the report id.
                query.bindLong(1, reportId.toLong())
                val tables = arrayOf("report_assets", "assets")
                val callable = DatabaseQueryCallable(dao, query, 0)
                val totals = j8.n0_2.N(dao.db, tables, callable)
                val collector = ReportFragmentStateCollector(fragment, null)
                // collectLatest cancels an unfinished collector call when a newer total arrives,
                // and this method suspends until the flow ends.
                totals.collectLatest { collector.invoke(it, null) }
    }
}
