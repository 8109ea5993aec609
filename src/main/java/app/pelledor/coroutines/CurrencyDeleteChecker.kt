/*
 * Runs one database call for a currency and turns its numeric result either into leaving the
 * screen or into a message, as a single suspend function over a CoroutineScope.
 */
package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.model.Account2 as Currency
import androidx.navigation.fragment.NavHostFragment
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope
import app.query.CountCall
import kotlin.coroutines.Continuation
import pro.pelledor.R

/**
 * Deletes currencyOwner through CountCall. It then either leaves the screen
 * or shows can_not_delete_currency on the fragment's root view.
 */
class CurrencyDeleteChecker(
    @JvmField val fragment: CurrencyFragment,
    @JvmField val currencyOwner: Currency,
    completion: Continuation<Any?>?
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        val rowCount = run {
                val mainViewModel = fragment.mainViewModel
                val currencyId = currencyOwner.currencyId
                val dao = mainViewModel.dao
                // The true flag makes Room run CountCall inside a transaction; this line suspends
                // until it is done, and the result is read as a Number below.
                val count = CoroutinesRoom.execute(dao.database, true, CountCall(dao, currencyId, 2))
                count
        }

        // Only a positive count leaves the screen: 1 navigates up, while 0 shows the message and
        // stays.
        if ((rowCount as Number).toInt() > 0) {
            NavHostFragment.findNavController(fragment).navigateUp()
        } else {
            dc.d0_2.f0(fragment.binding.root, fragment.getString(R.string.can_not_delete_currency), null,  6)
        }

    }
}
