package app.pelledor.coroutines

internal suspend fun reloadBudgetsCoroutine(host: FragmentHost) {
    // Each call builds a new BudgetsLoader for this host.
    rd.l_2.w0(host, BudgetsLoader(host, null))
}
