/*
 * Collects the view model's daily totals for the value held by viewModelLazy, inside the block
 * given to rd.l_2.w0. Each emission goes to reportBudgetsCollectCoroutine, and a newer emission
 * cancels the handling of an older one.
 */
package app.pelledor.coroutines

import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchViewModelReloadCoroutine(budgetsFragment: ReportBudgetsFragment) {
    rd.l_2.w0(budgetsFragment) { viewModelReloadCoroutine(budgetsFragment) }
}

internal suspend fun viewModelReloadCoroutine(budgetsFragment: ReportBudgetsFragment) {
    val viewModel = budgetsFragment.viewModel.value
    val sparseArray = viewModel.observeDailyTotalsByReport(budgetsFragment.viewModelLazy.value)
    sparseArray.collectLatest { items -> reportBudgetsCollectCoroutine(budgetsFragment, items) }
}
