/*
 * Turns each pendingState value into budgets through a BudgetCollector and hands every resulting
 * list to collectBudgetsCoroutine with the adapter.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.BudgetAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import tasks.BudgetCollector

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun collectReportCoroutine(host: ReportBudgetsFragment, adapter: BudgetAdapter) {
    val collector = BudgetCollector(0, host.viewModel.value)
    // A newer pendingState value cancels both the collector run and the adapter update still in
    // progress for an older one.
    host.pendingState.transformLatest { collector.collect(this, it) }
        .run { collectLatest { budgets -> collectBudgetsCoroutine(host, adapter, budgets as List<*>) } }
}
