package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetsFragment

internal suspend fun launchAssetsCollectorCoroutine(fragment: AssetsFragment) {
    // Collection runs inside the block given to w0, not directly here.
    rd.l_2.w0(fragment) {
        collectAssetsCoroutine(fragment)
    }
}
