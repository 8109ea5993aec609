/*
 * Loads the currency of one asset linked to the fragment's report, joining reports, report_assets,
 * assets and currencies. Each result goes to a fresh ReportFragmentCollector. LIMIT 1 keeps the
 * query to at most one row, and a report with no assets matches none.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import app.query.DatabaseQueryCallable
import app.query.TransactionReportDao
import kotlinx.coroutines.flow.collectLatest
import da.e_2
import app.util.n0_2

suspend fun ReportCurrencyLoader(fragment: ReportFragment) {
    val binding = fragment.mainViewModel
    val reportId = fragment.args.reportId
    val dao = binding.database as TransactionReportDao
    val statement = e_2.c(
        1,
        "\n            SELECT c.currency_id, c.type, c.name, c.secondary_name, c.symbol, c.symbol_after,\n            c.space, c.format, c.precision, c.rounding\n            FROM reports r\n            INNER JOIN report_assets ra ON ra.report_id = r.report_id\n            INNER JOIN assets a ON a.asset_id = ra.asset_id\n            INNER JOIN currencies c ON c.currency_id = a.currency_id\n            WHERE r.report_id = ? LIMIT 1\n        "
    )
    // reportId fills the single ? in the WHERE clause.
    statement.bindLong(1, reportId.toLong())
    // Re-emits whenever one of these tables changes
    val tables = arrayOf("reports", "report_assets", "assets", "currencies")
    val query = n0_2.N(dao.db, tables, DatabaseQueryCallable(dao, statement, 1));
    // collectLatest cancels the handling of an older result when a newer one arrives.
    query.collectLatest {
        ReportFragmentCollector(fragment, null).invoke(it, null)
    }
}
