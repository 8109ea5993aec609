/*
 * Passes the adapter's flow to v2.g_2.o with a ViewStateBinder, imported as TransactionsCollector,
 * built from the adapter and the ReportTimelineFragment.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import app.pelledor.coroutines.ReportTimelineFragment as SettingsViewModel
import app.pelledor.coroutines.ViewStateBinder as TransactionsCollector

internal suspend fun collectTransactionsCoroutine(adapter: TransactionAdapter, viewModel: SettingsViewModel) {
    v2.g_2.o(adapter.flow, TransactionsCollector(adapter, viewModel, null))
}
