/*
 * Passes the ReportTimelineFragment, imported as SettingsViewModel, and a block that collects
 * transactions into the adapter to rd.l_2.w0. LaunchTransactionsCoroutine wraps this as a suspend
 * function of CoroutineScope.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import app.pelledor.coroutines.ReportTimelineFragment as SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun launchTransactionsCoroutine(adapter: TransactionAdapter, viewModel: SettingsViewModel) {
    rd.l_2.w0(viewModel) {
        collectTransactionsCoroutine(
            adapter,
            viewModel
        )
    }
}

/** ReportTimelineFragment launches launchTransactionsCoroutine as a coroutine body, with a null completion. */
internal class LaunchTransactionsCoroutine(
    private val adapter: TransactionAdapter,
    private val fragment: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not passed on; the body uses only the adapter and fragment captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = launchTransactionsCoroutine(adapter, fragment)
}
