/*
 * Hands the value it is given to ReportAdapter.submit.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.ReportAdapter
import k1.g3_2

suspend fun ReportsDataCollector(it: g3_2, adapter: ReportAdapter) {
    adapter.submit(it)
}
