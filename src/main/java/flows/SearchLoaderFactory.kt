package flows

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomSQLiteQuery
import app.model.Account2
import app.pelledor.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of the currencies, grouped by type (custom, fiat, crypto) and sorted by name. With
 * excludeCustom true the user's own currencies (type 1) are left out; the currencies screen and
 * the asset's currency picker pass false, so custom currencies show there.
 */
class SearchLoaderFactory(
    private val excludeCustom: Boolean,
    private val viewModel: MainViewModel,
) : () -> PagingSource<Int, Account2> {
    override fun invoke(): PagingSource<Int, Account2> = object : PagingSource<Int, Account2>() {
        override fun getRefreshKey(state: PagingState<Int, Account2>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Account2> {
            val offset = params.key ?: 0
            val query = RoomSQLiteQuery.acquire(
                "SELECT currency_id, type, name, secondary_name, symbol, symbol_after, space, format, precision, rounding " +
                    "FROM currencies WHERE type >= ? ORDER BY type, name LIMIT ? OFFSET ?", 3
            )
            query.bindLong(1, if (excludeCustom) 2L else 1L)
            query.bindLong(2, params.loadSize.toLong())
            query.bindLong(3, offset.toLong())
            val rows = ArrayList<Account2>()
            withContext(Dispatchers.IO) { viewModel.dao.database.query(query, null) }.use { c ->
                while (c.moveToNext()) {
                    rows.add(Account2(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getInt(5) != 0, c.getInt(6) != 0, c.getInt(7), c.getInt(8), c.getInt(9)))
                }
            }
            query.release()
            return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                if (rows.size < params.loadSize) null else offset + rows.size)
        }
    }
}
