package tasks

import app.pelledor.viewmodels.MainViewModel
import app.model.Label
import app.query.TransactionLambda
import transaction.BalanceService

/**
 * Suspends until BalanceService has run a TransactionLambda for the label, with a fixed 0, on the
 * dao's database.
 */
internal suspend fun loadSettings(viewModel: MainViewModel, label: Label) {
    val roomDb = viewModel.dao.db
    BalanceService.execute(roomDb, TransactionLambda(viewModel.dao, label, 0))
}
