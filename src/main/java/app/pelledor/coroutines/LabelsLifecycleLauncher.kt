/*
 * Builds a paged flow of labels from the view model's value and the isPeople argument. Each
 * snapshot goes to the adapter through LabelsDataCollector.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import app.pelledor.ui.fragments.LabelsFragment
import androidx.paging.Pager
import androidx.paging.PagingConfig as e3_2
import androidx.paging.cachedIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import queries.LabelQuery

suspend fun LabelsLifecycleLauncher(fragment: LabelsFragment, adapter: LabelAdapter) {
    val  args = fragment.viewModel.value
    val  kind = fragment.argsLazy.value as app.pelledor.coroutines.LabelsFragmentArgs
    // Pages hold 100 items, with a prefetch distance of 42.
    val config = e3_2(100, 42)
    val factory = LabelQuery(args, kind.isPeople)
    // Paged flow cached in the collecting coroutine's scope
    coroutineScope {
        val _pagingFlow = Pager(config, null, factory).flow.cachedIn(
            this
        )
        // collectLatest cancels an unfinished submit when a newer snapshot arrives; the cache ends
        // when this call is cancelled.
        _pagingFlow.collectLatest {
            LabelsDataCollector(it, adapter);
        }
    }

}
