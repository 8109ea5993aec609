package app.pelledor.coroutines

import app.pelledor.adapter.BudgetAdapter
import app.pelledor.adapter.ListDiffCallback

internal suspend fun collectBudgetsCoroutine(
    host: FragmentHost,
    adapter: BudgetAdapter,
    budgets: List<*>
) {
    // Stored on the host before the adapter reads it, so both hold the same value.
    host.budgetState = host.viewModel.loadAccount(host.reportId)
    adapter.currency = host.budgetState

    // The first list is inserted as a whole; later lists are diffed against the current one.
    if (adapter.items == null) {
      adapter.items = budgets
        adapter.i(0, budgets.size)
    } else {
        // The diff is computed while items still holds the old list.
        val diff = dc.g_2.m(ListDiffCallback(adapter, budgets, 0))
      adapter.items = budgets
        // Dispatched only after items holds the new list.
        diff.b(t1.c_2(adapter))
    }
}
