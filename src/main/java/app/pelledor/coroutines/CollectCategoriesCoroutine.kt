package app.pelledor.coroutines

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCategoriesCoroutine(fragment: HomeAssetFragment) {
    // The page's asset row, collected again whenever the assets table changes.
    @Suppress("UNCHECKED_CAST")
    fragment.getViewModel().observeAsset(fragment.getAssetId())
      .collectLatest(AssetScreenLoader(fragment, null) as suspend (Any?) -> Unit)
}
