/*
 * Forwards each AssetUiState value, null included, to the adapter's submit method with no
 * filtering.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.TransactionAdapter
import state.AssetUiState

internal class EmitCollector(
    private val repo: TransactionAdapter
) : suspend (AssetUiState?) -> Unit {
    override suspend fun invoke(value: AssetUiState?) {
        repo.submit(value)
    }
}
