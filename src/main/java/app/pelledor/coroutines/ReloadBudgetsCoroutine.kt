package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun reloadBudgetsCoroutine(host: ReportBudgetsFragment) {
    // Each emission of the report (its range, filters or totals changed) goes to pendingState,
    // which reloads the budgets.
    host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        host.viewModel.value.observeReport(host.requireArguments().getInt("report_id")).collectLatest { host.pendingState.value = it }
    }
}
