package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Label
import app.query.TransactionLambda
import androidx.room.withTransaction

/**
 * Suspends until BalanceService has run a TransactionLambda for the label, with a fixed 0, on the
 * dao's database.
 */
internal suspend fun loadSettings(viewModel: MainViewModel, label: Label) {
    val roomDb = viewModel.dao.database
    @Suppress("UNCHECKED_CAST")
    roomDb.withTransaction(TransactionLambda(viewModel.dao, label, 0) as suspend () -> Any?)
}
