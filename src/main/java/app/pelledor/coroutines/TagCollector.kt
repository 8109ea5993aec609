/*
 * Collects the adapter's own flow through collectEach, giving each value to a ResultStateCollector
 * built with the adapter, the fragment and null.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import flows.collectEach

internal class TagCollector(
    private val tagRepository: TransactionAdapter,
    private val tagFlowSource: HomeAssetFragment
) {
    suspend fun collect() {
        tagRepository.flow.collectEach(
            ResultStateCollector(tagRepository, tagFlowSource, null)
        )
    }
}
