package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import flows.collectEach
import flows.mapState
import tasks.BudgetCollector

internal class ReportCollector(
    private val tagRepository: TransactionAdapter,
    private val frag: ReportTimelineFragment
) {
    suspend fun collect() {
        // Each report value is mapped by BudgetCollector before PersonLabelCollector sets the
        // account and submits.
        BudgetCollector(1, frag.viewModel, null)
            .let {
                frag.reportFlow.mapState(it)
            }.collectEach(
                PersonLabelCollector(tagRepository, frag)
            )
    }
}
