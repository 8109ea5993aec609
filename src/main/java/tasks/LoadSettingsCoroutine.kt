package tasks

import androidx.room.withTransaction
import app.pelledor.viewmodels.MainViewModel
import app.model.Label
import app.query.TransactionLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until a TransactionLambda for the label, with a fixed 0 (the update of its notes, color
 * and icon), has run on the dao's database.
 */
internal suspend fun loadSettings(viewModel: MainViewModel, label: Label) {
    val roomDb = viewModel.dao.database
    @Suppress("UNCHECKED_CAST")
    roomDb.withTransaction(TransactionLambda(viewModel.dao, label, 0) as suspend () -> Any?)
}

/** The update above, as the coroutine that LabelSaver launches in the view model's scope. */
class LoadSettingsCoroutine(
    private val viewModel: MainViewModel,
    private val label: Label,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSettings(viewModel, label)
}
