package app.pelledor.coroutines

import app.pelledor.ui.fragments.ReportFragment
import app.query.TransactionReportDao
import app.query.DatabaseQueryCallable
import kotlin.coroutines.Continuation

/**
 * Sums the initial and current balances of the assets linked to the fragment's report, and passes
 * the query output to v2.g_2.o with ReportFragmentStateCollector.
 */
class ReportTotalsLoader(
    @JvmField val fragment: ReportFragment,
    completion: Continuation<Any?>?
) : fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReportTotalsLoader(fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ReportTotalsLoader).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        when (label) {
            0 -> {
                dc.g_2.o0(result)
                val mainViewModel = fragment.mainViewModel
                val reportId =  fragment.itemListViewModel.reportId
                val dao = mainViewModel.reportDao as TransactionReportDao
                // Example: two linked assets with balances 100 and 50 give balance 150. A report
                // with no linked assets yields NULL for both sums, since SQL SUM over no rows is
                // NULL.
                val query = da.e_2.c(1,
                    "\n            SELECT SUM(a.init_balance) init_balance, SUM(a.balance) balance\n            FROM report_assets ra INNER JOIN assets a ON ra.asset_id = a.asset_id\n            WHERE ra.report_id = ?\n        ")
                // reportId is widened to Long to fill the single ? in the WHERE clause.
                query.X(1, reportId.toLong())
                // Names the same two tables the query reads from.
                val tables = arrayOf("report_assets", "assets")
                val callable = DatabaseQueryCallable(dao, query, 0)
                val totals = j8.n0_2.N(dao.db, tables, callable)
                val collector = ReportFragmentStateCollector(fragment, null)
                label = 1
                if (v2.g_2.o(totals, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> dc.g_2.o0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
