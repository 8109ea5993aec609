package dao

import app.model.Currency

/**
 * The suspend queries of the asset and currency DAO, as Kotlin callers see them; AssetCurrencyDao
 * implements them on Room.
 */
interface BudgetDao {
    suspend fun countAssets(): Int

    suspend fun observeCurrencyById(id: Int): Currency?
}
