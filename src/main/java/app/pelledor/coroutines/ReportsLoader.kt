/*
 * Builds a paged report flow from the fragment's reportsViewModel and ReportsQuery.
 * BalanceService.collect delivers each value, which goes to the adapter through
 * ReportsDataCollector.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.ReportAdapter
import app.pelledor.ui.fragments.ReportsFragment
import dc.d0_2
import flows.BalanceService
import k1.d3_2
import k1.e3_2
import k1.z1_2
import queries.ReportsQuery
import vd.a0_2

suspend fun ReportsLoader(adapter: ReportAdapter, fragment: ReportsFragment) {
    val  args = fragment.reportsViewModel
    val config = e3_2(100, 42)
    val factory = ReportsQuery(args, 2)
    // Paged flow cached in the view model's scope
    val _pagingFlow = d0_2.f(
        z1_2(d3_2(factory, null), null, config).f,
        a0_2.r(args)
    )
    BalanceService.collect(_pagingFlow) {
        ReportsDataCollector(it, adapter);
    }

}
