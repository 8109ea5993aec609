/*
 * Feeds reloadTrigger through a BudgetCollector and hands the result to PersonLabelCollector.
 * transformLatest and collectLatest both cancel work still in progress when a newer value arrives,
 * so only the latest reload reaches the adapter.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import tasks.BudgetCollector

internal class ReportCollector(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect() {
        BudgetCollector(1, frag.viewModel.value)
            .let {
                frag.reloadTrigger.transformLatest { value -> it.collect(this, value) }
            }.collectLatest(
                PersonLabelCollector(tagRepository, frag)
            )
    }
}
