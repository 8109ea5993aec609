package app.pelledor.coroutines

import app.pelledor.adapter.BudgetAdapter
import tasks.BudgetCollector

internal suspend fun collectReportCoroutine(host: FragmentHost, adapter: BudgetAdapter) {
    v2.g_2.V(
        host.reportFlow,
        BudgetCollector(0, host.viewModel, null)
    ).run { v2.g_2.o(this) { budgets -> collectBudgetsCoroutine(host, adapter, budgets) } }
}
