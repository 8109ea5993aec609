/*
 * ReportsQuery hands Paging a new ReportsSource on each call. The source reads report rows in
 * offset pages on the IO dispatcher and maps each row to a Report. Its observer on table reports
 * invalidates the source on any change, so Paging drops it and asks the factory for a fresh one
 * that reads the current rows.
 */
package queries

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import app.model.Report
import app.pelledor.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PagingSource factory of the reports list (kind 2): the reports ordered by pos, paged by offset.
 * A change to the reports table invalidates the source, so the list follows inserts, renames and
 * deletes.
 */
class ReportsQuery(private val viewModel: MainViewModel, private val kind: Int) : () -> PagingSource<Int, Any> {
    override fun invoke(): PagingSource<Int, Any> = ReportsSource(viewModel)
}

class ReportsSource(private val viewModel: MainViewModel) : PagingSource<Int, Any>() {
    /**
     * Taken once, when the source is built; the observer and every load use this database.
     */
    private val db = viewModel.database.db
    private val observer = object : InvalidationTracker.Observer(arrayOf("reports")) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    /**
     * A null refresh key makes each refresh restart from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        val reports = ArrayList<Any>()
        // The limit and offset are bound as query arguments, not formatted into the SQL text.
        db.query(
            "SELECT * FROM reports ORDER BY pos LIMIT ? OFFSET ?",
            arrayOf<Any?>(params.loadSize, offset),
        ).use { c ->
            while (c.moveToNext()) {
                // Columns are read by name, so their order in the table does not matter.
                // all_labels is an integer and any nonzero value means true; a null filters_hash
                // becomes an empty string, so Report gets a non-null value.
                reports.add(
                    Report(
                        c.getInt(c.getColumnIndexOrThrow("report_id")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getInt(c.getColumnIndexOrThrow("a_range")),
                        c.getInt(c.getColumnIndexOrThrow("a_range_offset")),
                        c.getLong(c.getColumnIndexOrThrow("range_start")),
                        c.getLong(c.getColumnIndexOrThrow("range_end")),
                        c.getLong(c.getColumnIndexOrThrow("income")),
                        c.getLong(c.getColumnIndexOrThrow("expense")),
                        c.getInt(c.getColumnIndexOrThrow("all_labels")) != 0,
                        c.getString(c.getColumnIndexOrThrow("filters_hash")) ?: "",
                    ),
                )
            }
        }
        // A short page marks the end: at offset 40 with loadSize 20, 20 rows give next 60, while 7
        // rows give null.
        val next = if (reports.size < params.loadSize) null else offset + reports.size
        // prevKey is null, so pages are only appended after the first and loading never walks
        // backwards.
        LoadResult.Page(reports, null, next)
    }
}
