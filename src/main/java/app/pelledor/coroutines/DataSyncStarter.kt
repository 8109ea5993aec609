/*
 * When invoked, hands the sync fragment and a RangeCollector over source and sync to l_2.w0.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import rd.l_2

class DataSyncStarter(
    private val source: TransactionAdapter,
    private val sync: HomeAssetFragment
) {

    suspend operator fun invoke() {
        l_2.w0(sync, RangeCollector(source, sync))
    }
}
