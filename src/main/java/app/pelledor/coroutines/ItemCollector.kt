/*
 * Flow collector that submits each non-null AssetUiState to the CurrencyAdapter and drops null
 * values without any action.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.CurrencyAdapter
import state.AssetUiState

internal class ItemCollector(
    private val repo: CurrencyAdapter
) : suspend (AssetUiState?) -> Unit {
    override suspend fun invoke(value: AssetUiState?) {
        if (value != null) repo.submitData(value)
    }
}
