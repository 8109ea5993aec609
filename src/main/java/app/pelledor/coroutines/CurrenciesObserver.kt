package app.pelledor.coroutines

import app.pelledor.adapter.CurrencyAdapter
import app.pelledor.ui.fragments.CurrenciesFragment
import scopes.ParcelReader

internal class CurrenciesObserver(
    private val frag: CurrenciesFragment,
    private val repo: CurrencyAdapter
) {
    suspend fun observe() {
        // Each run of this block builds a fresh loader around the same repo.
        ParcelReader.collectWith(frag) {
            CurrenciesLoader(frag, repo).load()
        }
    }
}
