package app.pelledor.coroutines

import app.pelledor.adapter.BudgetAdapter
import app.pelledor.adapter.ListDiffCallback
import app.model.Account2
import app.model.BudgetItem2

internal suspend fun collectBudgetsCoroutine(
    host: ReportBudgetsFragment,
    adapter: BudgetAdapter,
    budgets: List<*>
) {
    // Stored on the host before the adapter reads it, so both hold the same value.
    host.budgetState = host.viewModel.value.loadReportCurrency(host.requireArguments().getInt("report_id")) as Account2?
    adapter.currency = host.budgetState

    // The first list is inserted as a whole; later lists are diffed against the current one.
    if (adapter.items == null) {
      adapter.items = budgets as List<BudgetItem2>
        adapter.notifyItemRangeInserted(0, budgets.size)
    } else {
        // The diff is computed while items still holds the old list.
        val diff = dc.g_2.m(ListDiffCallback(adapter, budgets, 0))
      adapter.items = budgets as List<BudgetItem2>
        // Dispatched only after items holds the new list.
        diff.dispatchUpdatesTo(adapter)
    }
}
