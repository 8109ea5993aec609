package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.query.QueryCallable
import da.e_2
import flows.BalanceService
import app.util.n0_2

/**
 * Loads the currency whose id is in the fragment arguments.
 */
suspend fun CurrencyLoader(fragment: CurrencyFragment) {
    val binding = fragment.mainViewModel
    val currencyId = fragment.args.currencyId
    val dao = binding.dao
    // The one placeholder is bound to currencyId, converted to a long.
    val statement = e_2.c(1, "SELECT * FROM currencies WHERE currency_id = ?")
    statement.X(1, currencyId.toLong())
    // Re-emits whenever the currencies table changes
    val tables = arrayOf("currencies")
    val query = n0_2.N(dao.db, tables, QueryCallable(dao, statement, 9));
    BalanceService.collect(query) {
        fragment.fragmentCollector(it);
    }
}
