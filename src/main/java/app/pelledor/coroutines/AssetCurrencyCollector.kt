/*
 * Shows a dropdown anchored at the binding's currency view for the given AssetFragment, through a
 * single call to AssetFragment.showDropdownAt.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.AssetFragment
import app.bindings.CoordinatorDetailBinding

internal class AssetCurrencyCollector(
    private val frag: AssetFragment,
    private val binding: CoordinatorDetailBinding
) {
    suspend fun collect() {
        AssetFragment.showDropdownAt(
            frag,
            binding.clCurrency
        )
    }
}
