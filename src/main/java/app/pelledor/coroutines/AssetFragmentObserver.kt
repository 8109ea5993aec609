/*
 * Hands the fragment to ParcelReader.collectWith with a block that builds an AssetLoadCollector
 * and runs its collect.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetFragment
import scopes.ParcelReader

internal class AssetFragmentObserver(
    private val frag: AssetFragment
) {
    suspend fun observe() {
        ParcelReader.collectWith(frag) {
            AssetLoadCollector(frag).collect()
        }
    }
}
