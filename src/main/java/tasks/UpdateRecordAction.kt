package tasks

import androidx.room.CoroutinesRoom
import app.model.Account2
import app.pelledor.viewmodels.MainViewModel
import app.query.InsertLabelCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Inserts a new currency (QueryStatements 10). InsertLabelCall binds its arguments in the column
 * order of that INSERT: type, name, secondary_name, symbol, symbol_after, space, format, precision,
 * rounding.
 */
class UpdateRecordAction(
    private val viewModel: MainViewModel,
    private val currency: Account2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val dao = viewModel.dao
        CoroutinesRoom.execute(
            dao.database, true,
            InsertLabelCall(
                dao, currency.type, currency.name, currency.secondaryName, currency.symbol,
                currency.symbolAfter, currency.space, currency.format, currency.precision, currency.rounding
            )
        )
    }
}
