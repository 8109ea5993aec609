/*
 * Observes the asset whose id comes from the fragment's arguments and passes that flow to
 * collectEach with an AssetStateCollector.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetFragment
import flows.collectEach

internal class AssetLoadCollector(
    private val frag: AssetFragment
) {
    suspend fun collect() {
        frag.mainViewModel.observeAsset(frag.args.assetId)
            .collectEach(
                AssetStateCollector(frag, null)
            )
    }
}
