/*
 * Feeds a home asset page from its range flow: one collector pages the asset's transactions into
 * the adapter, narrowed by the view model's search state, the other writes income and expense
 * totals into the header. Both drop ranges whose start is -1, and flatMapLatest with collectLatest
 * cancels a running query once a newer range or search arrives.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

/** The page's transactions in its range, narrowed to the notes search of the home screen. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun collectTransactions(fragment: HomeAssetFragment, adapter: TransactionAdapter) {
    val viewModel = fragment.getViewModel()
    // combine emits only after both flows have a value, so no paging query runs until a real range
    // and a search state exist.
    @Suppress("UNCHECKED_CAST")
    combine(fragment.rangeFlow.filter { (it as Pair<Long, Long>).first != -1L }, viewModel.reportState) { range, search ->
        range as Pair<Long, Long> to search
    }.flatMapLatest { (range, search) -> viewModel.assetTransactions(fragment.getAssetId(), range, search) }
        .collectLatest { adapter.submitData(it) }
}

/** The page's income and expense in its range, into the header. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun collectPeriodTotals(fragment: HomeAssetFragment) {
    val viewModel = fragment.getViewModel()
    @Suppress("UNCHECKED_CAST")
    fragment.rangeFlow.filter { (it as Pair<Long, Long>).first != -1L }
        .flatMapLatest { viewModel.periodTotals(fragment.getAssetId(), it as Pair<Long, Long>) }
        .collectLatest { totals ->
            fragment.assetHeaderAdapter?.let {
                it.totals = totals
                // Only the header row at position 0 is rebound; while the header adapter is null
                // the totals are dropped.
                it.notifyItemChanged(0)
            }
        }
}
