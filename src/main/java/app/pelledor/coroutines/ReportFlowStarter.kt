package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import scopes.ParcelReader

internal class ReportFlowStarter(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) {
    suspend fun start() {
        // Collection starts through collectWith on frag rather than directly.
        ParcelReader.collectWith(frag) {
            ReportCollector(tagRepository, frag).collect()
        }
    }
}
