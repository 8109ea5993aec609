package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetsFragment

internal suspend fun collectAssetsCoroutine(fragment: AssetsFragment) {
    // The flow is read from the view model once per call.
    val assetsFlow = AssetsFragment.getViewModel(fragment).assetsFlow

    v2.g_2.o(assetsFlow, AssetsCollector(fragment, null))
}
