package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.adapter.AssetListAdapter
import app.pelledor.ui.fragments.AssetsFragment
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun assetsLoadLauncherCoroutine(fragment: AssetsFragment, adapter: AssetListAdapter) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { assetsLoadCoroutine(fragment, adapter) }
}

internal suspend fun assetsLoadCoroutine(fragment: AssetsFragment, adapter: AssetListAdapter) {
    val viewModel = AssetsFragment.getViewModel(fragment)
    // The list is read again whenever the assets change; collectLatest cancels a pending
    // submitData when newer paging data arrives.
    viewModel.assetsFlow
        .collectLatest { pagingData -> @Suppress("UNCHECKED_CAST") adapter.submitData(pagingData.second as PagingData<Any>) }
}
