/*
 * Collects the view model's filtered assets, requested with false, through collectLatest under the
 * alias collectEach, so a new emission cancels any ItemCollector call still running.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.CurrencyAdapter
import app.pelledor.ui.fragments.CurrenciesFragment
import kotlinx.coroutines.flow.collectLatest as collectEach

internal class CurrenciesLoader(
    private val frag: CurrenciesFragment,
    private val repo: CurrencyAdapter
) {
    suspend fun load() {
        frag.viewModel.value.observeFilteredAssets(false)
            .collectEach(
                ItemCollector(repo)
            )
    }
}
