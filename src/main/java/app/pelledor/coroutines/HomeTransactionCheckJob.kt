/*
 * Chooses between offering currency setup and showing the rating prompt. It counts transactions
 * through Room. Only when the count is zero does it read the asset names in pos order. If exactly
 * Cash, Bank, Saving and Crypto exist and the fragment has a helper, it shows CurrencyDialog and
 * sets the caller's shared flag. The rating prompt runs only while that flag is still false, so it
 * never follows the dialog.
 */
package app.pelledor.coroutines

import android.os.CancellationSignal
import app.dialog2.CurrencyDialog
import app.pelledor.ui.fragments.HomeFragment
import app.model.Asset
import app.query.QueryCallable
import app.query.QueryTask
import androidx.room.CoroutinesRoom
import app.query.TransactionReportDao as TransactionsDaoImpl
import kotlin.jvm.internal.Ref

class HomeTransactionCheckJob(
    private val fragment: HomeFragment,
    private val resultFlag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        val transactionsDao = fragment.viewModel.database as TransactionsDaoImpl
        val countQuery = da.e_2.c(0, "SELECT COUNT(*) FROM transactions")
        // CoroutinesRoom.execute returns an untyped result, which is cast to Number before it is
        // read as the count.
        val transactionCount = (CoroutinesRoom.execute(transactionsDao.db, false, CancellationSignal(), QueryTask(transactionsDao, countQuery, 16)) as Number).toInt()
        if (transactionCount == 0) {
            // Only the four default assets exist: offer the currency setup dialog.
            val assetsDao = fragment.viewModel.dao
            val assetsQuery = da.e_2.c(0, "SELECT * FROM assets ORDER BY pos")
            val assets = (CoroutinesRoom.execute(assetsDao.database, false, CancellationSignal(), QueryCallable(assetsDao, assetsQuery, 1)) as Iterable<Asset>).map { it.name }
            // Requiring a size of four together with all four names rules out duplicates and extra
            // assets. A fifth asset or a renamed one skips the dialog.
            if (assets.size == 4 && assets.contains("Cash") && assets.contains("Bank") && assets.contains("Saving") && assets.contains("Crypto") && fragment.helper != null) {
                CurrencyDialog(fragment.requireContext(), fragment.helper!!, HomeCallback(fragment, 0)).show()
                resultFlag.element = true
            }
        }
        // A flag that is already true on entry also skips the rating prompt.
        if (!resultFlag.element) {
            fragment.showRatingDialogIfNeeded()
        }
    }
}
