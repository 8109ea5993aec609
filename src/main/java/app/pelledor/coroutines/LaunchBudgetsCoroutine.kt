package app.pelledor.coroutines

import app.pelledor.adapter.BudgetAdapter

internal suspend fun launchBudgetsCoroutine(host: FragmentHost, adapter: BudgetAdapter) {
    // w0 is given the host; the report is collected inside its block.
    rd.l_2.w0(host) {
        collectReportCoroutine(host, adapter)
    }
}
