package flows

import androidx.room.RoomSQLiteQuery
import app.model.Asset
import app.pelledor.viewmodels.MainViewModel
import app.query.DatabaseQueryCallable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Id-switch map over a view-model flow. Kind 0 gives each emitted asset its currency (the group
 * that amounts are formatted with); other kinds hand the values on as they come.
 */
class ViewModelFlow(source: Flow<*>, viewModel: MainViewModel, kind: Int) : Flow<Any?> by (
    when (kind) {
        0 -> source.map { value ->
            (value as? Asset)?.also { asset ->
                val query = RoomSQLiteQuery.acquire(
                    "SELECT currency_id, type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding " +
                        "FROM currencies WHERE currency_id = ?", 1
                )
                query.bindLong(1, asset.currencyId.toLong())
                asset.group = withContext(Dispatchers.IO) { DatabaseQueryCallable(viewModel.database, query, 2).call() } as app.model.Account2?
            }
        }
        else -> source
    }
)
