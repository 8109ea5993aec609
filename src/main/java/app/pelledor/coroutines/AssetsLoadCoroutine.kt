package app.pelledor.coroutines

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.pelledor.adapter.AssetListAdapter
import app.pelledor.ui.fragments.AssetsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun assetsLoadLauncherCoroutine(fragment: AssetsFragment, adapter: AssetListAdapter) {
    rd.l_2.w0(fragment) { assetsLoadCoroutine(fragment, adapter) }
}

internal suspend fun assetsLoadCoroutine(fragment: AssetsFragment, adapter: AssetListAdapter) {
    val viewModel = fragment.viewModel
    // Page size 100, prefetch distance 42.
    val pager = Pager(PagingConfig(100, 42)) {
        viewModel.database.assetDao().paginateByCurrency()
    }
    // cachedIn keeps loaded pages for the view model's lifetime; collectLatest cancels a pending
    // submitData when newer paging data arrives.
    pager.flow
        .cachedIn(viewModel.viewModelScope)
        .collectLatest { pagingData -> adapter.submitData(pagingData) }
}
