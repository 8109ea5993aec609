/*
 * Reloads the sheet's transaction each time the sheet reaches STARTED and cancels the load when it
 * drops below that state.
 */
package app.ui.sheets

import app.pelledor.ui.bottomsheets.TransactionBottomSheet
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun transactionLoadLauncher(bs: TransactionBottomSheet) {
    bs.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
        transactionLoader(bs)
    }
}
