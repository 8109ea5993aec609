/*
 * Watches the one currency row chosen by the fragment's currencyId argument through a Room flow.
 * Each emission becomes an Account2, or null, and goes to CurrencyStateUpdater. collectLatest
 * cancels the handling of an older row when a newer one arrives.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.query.QueryCallable
import androidx.room.RoomSQLiteQuery as e_2
import androidx.room.CoroutinesRoom
import app.model.Account2
import app.model.Currency
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

suspend fun CurrencyLoader(fragment: CurrencyFragment) {
    val binding = fragment.mainViewModel
    val currencyId = fragment.args.currencyId
    val dao = binding.dao
    // The second argument is the count of bind arguments, one for the single ? placeholder.
    val statement = e_2.acquire("SELECT * FROM currencies WHERE currency_id = ?", 1)
    statement.bindLong(1, currencyId.toLong())
    // Re-emits whenever the currencies table changes
    val tables = arrayOf("currencies")
    val query = CoroutinesRoom.createFlow(dao.database, false, tables, QueryCallable(dao, statement, 9));
    // The editor works on the mutable Account2 form of the row.
    query.map { (it as Currency?)?.run { Account2(currencyId, type, name, secondaryName, symbol, symbolAfter, space, format, precision, rounding) } }
        .collectLatest(@Suppress("UNCHECKED_CAST") (CurrencyStateUpdater(fragment, null) as suspend (Account2?) -> Unit))
}
