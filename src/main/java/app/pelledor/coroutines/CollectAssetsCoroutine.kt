/*
 * Collects the fragment view model's assets flow with collectLatest, so each new emission cancels
 * an AssetsStateCollector call still running.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAssetsCoroutine(fragment: AssetsFragment) {
    val assetsFlow = AssetsFragment.getViewModel(fragment).assetsFlow

    @Suppress("UNCHECKED_CAST")
    assetsFlow.collectLatest(AssetsStateCollector(fragment, null) as suspend (Any?) -> Unit)
}
