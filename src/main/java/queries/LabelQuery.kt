/*
 * Each invoke call builds a fresh PagingSource that reads labels in pages with a LIMIT/OFFSET
 * query on the IO dispatcher, filtered on is_person by isPeople. The source registers an observer
 * for table labels with Room's invalidation tracker and invalidates itself on any change, after
 * which Paging asks this factory for a new source and reloads.
 */
package queries

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.model.Label
import app.pelledor.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of the people (isPeople) or the tags, the most used first. Each source is invalidated as
 * soon as table labels changes, so the list follows additions, edits and deletions.
 */
class LabelQuery(
    private val viewModel: MainViewModel,
    private val isPeople: Boolean,
) : () -> PagingSource<Int, Label> {
    override fun invoke(): PagingSource<Int, Label> = object : PagingSource<Int, Label>() {
        val observer = object : InvalidationTracker.Observer("labels") {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            // Weak registration: the tracker alone does not keep the observer alive, but the
            // source holds it in a field, so it is notified for as long as the source is
            // reachable.
            viewModel.dao.database.invalidationTracker.addWeakObserver(observer)
        }

        // Returning null makes every refresh start again from offset 0 instead of near the last
        // visible item.
        override fun getRefreshKey(state: PagingState<Int, Label>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Label> = withContext(Dispatchers.IO) {
            // A null key means the first load, which starts at row 0.
            val offset = params.key ?: 0
            val statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM labels WHERE is_person = ? ORDER BY usages DESC, name ASC LIMIT ? OFFSET ?", 3
            )
            // The flag is matched as 1 or 0 against the is_person column.
            statement.bindLong(1, if (isPeople) 1L else 0L)
            statement.bindLong(2, params.loadSize.toLong())
            statement.bindLong(3, offset.toLong())
            val rows = ArrayList<Label>()
            // use closes the cursor even if mapping a row throws; getColumnIndexOrThrow throws if
            // a column is missing from the result.
            query(viewModel.dao.database, statement, false, null).use { c ->
                while (c.moveToNext()) {
                    rows.add(Label(c.getInt(c.getColumnIndexOrThrow("label_id")), c.getInt(c.getColumnIndexOrThrow("is_person")) != 0,
                        c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("notes")),
                        c.getInt(c.getColumnIndexOrThrow("color")), c.getInt(c.getColumnIndexOrThrow("icon")),
                        c.getInt(c.getColumnIndexOrThrow("usages"))))
                }
            }
            statement.release()
            // Keys are row offsets. prevKey is null on the first page, otherwise it steps back one
            // loadSize, clamped at 0: offset 20 with loadSize 30 gives 0. nextKey is null when
            // fewer rows came back than were asked for, else offset plus rows read: offset 0,
            // loadSize 30 and 30 rows give 30, while 12 rows end the list.
            LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                if (rows.size < params.loadSize) null else offset + rows.size)
        }
    }
}
