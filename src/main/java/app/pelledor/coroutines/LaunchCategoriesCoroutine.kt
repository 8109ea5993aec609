package app.pelledor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun launchCategoriesCoroutine(fragment: HomeAssetFragment) {
    // Collected while the page's view is started; categories are collected inside the block.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCategoriesCoroutine(fragment)
    }
}
