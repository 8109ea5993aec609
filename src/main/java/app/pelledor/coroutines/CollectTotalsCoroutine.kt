/*
 * Passes the main view model's labelCountState with a new TotalsCollector to v2.g_2.o.
 */
package app.pelledor.coroutines

internal suspend fun collectTotalsCoroutine(viewModel: SettingsViewModel) {
    val state = viewModel.mainViewModel.labelCountState
    val collector = TotalsCollector(viewModel, null)

    v2.g_2.o(state, collector)
}
