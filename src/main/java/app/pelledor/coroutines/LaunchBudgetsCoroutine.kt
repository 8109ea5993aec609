package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.adapter.BudgetAdapter

internal suspend fun launchBudgetsCoroutine(host: ReportBudgetsFragment, adapter: BudgetAdapter) {
    // The report is collected while the host's view is started.
    host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReportCoroutine(host, adapter)
    }
}
