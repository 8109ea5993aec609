package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pelledor.ui.fragments.AssetsFragment

internal suspend fun launchAssetsCollectorCoroutine(fragment: AssetsFragment) {
    // Collection runs inside the block given to repeatOnLifecycle, not directly here.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAssetsCoroutine(fragment)
    }
}
