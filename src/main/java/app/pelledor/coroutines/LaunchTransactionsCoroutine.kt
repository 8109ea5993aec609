package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter

internal suspend fun launchTransactionsCoroutine(adapter: TransactionAdapter, viewModel: SettingsViewModel) {
    // w0 is given the view model rather than the adapter.
    rd.l_2.w0(viewModel) {
        collectTransactionsCoroutine(
            adapter,
            viewModel
        )
    }
}
