/*
 * Pages one asset's transactions within a time range, optionally filtered by a notes search. Each
 * load picks a DAO query from the load type and from whether search text is set. It then builds a
 * PatchSink from the first and last rows returned, and the next prepend or append uses that key as
 * its cursor.
 */
package app.transactions

import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.PatchSink
import app.model.Transaction
import app.query.TransactionReportDao as ChildSource
import app.query.QueryTask
import app.query.TransactionReportDao
import androidx.room.CoroutinesRoom
import da.e_2

/**
 * A null searchText selects the plain paging queries; any other value selects the notes search
 * queries.
 */
class TransactionSearchLoader(
    private val transactionsDao: ChildSource,
    val assetId: Int,
    private val timeRange: Pair<Long, Long>,
    private val searchText: String?,
) : PagingSource<PatchSink, Transaction>() {

    /**
     * With no refresh key, every refresh starts again from the newest rows.
     */
    override fun getRefreshKey(state: PagingState<PatchSink, Transaction>): PatchSink? = null

    override suspend fun load(params: LoadParams<PatchSink>): LoadResult<PatchSink, Transaction> {
        try {
            val transactions = when (params) {
                is LoadParams.Refresh -> if (searchText == null) {
                    val dao = transactionsDao as TransactionReportDao
                    // The unfiltered first page uses a hand-built statement ordered newest first,
                    // with transaction_id breaking ties between equal times.
                    val statement = e_2.c(
                        4,
                        "\n            SELECT transaction_id, asset_id, time, income, expense, notes FROM transactions\n            WHERE time BETWEEN ? AND ? AND asset_id = ?\n            ORDER BY time DESC, transaction_id DESC LIMIT ?\n        "
                    )
                    // Binding follows the placeholder order: range start, range end, asset id,
                    // then loadSize as the row limit.
                    statement.bindLong(1, timeRange.first)
                    statement.bindLong(2, timeRange.second)
                    statement.bindLong(3, assetId.toLong())
                    statement.bindLong(4, params.loadSize.toLong())
                    // A fresh signal lets Room cancel the running query if this coroutine is
                    // cancelled.
                    val signal = CancellationSignal()
                    @Suppress("UNCHECKED_CAST")
                    (CoroutinesRoom.execute(dao.db, false, signal, QueryTask(dao, statement, 17)) as List<Transaction>)
                } else transactionsDao.searchNotesLatest(
                    assetId = assetId,
                    min = timeRange.first,
                    max = timeRange.second,
                    search = searchText.toLikePattern(),
                    limit = params.loadSize,
                )
                is LoadParams.Prepend -> if (searchText == null) transactionsDao.pageTransactionsBefore(
                    assetId = assetId,
                    min = timeRange.first,
                    max = timeRange.second,
                    limit = params.loadSize,
                    time = params.key.firstTime,
                    id = params.key.firstId
                ) else transactionsDao.searchNotesBefore(
                    assetId = assetId,
                    min = timeRange.first,
                    max = timeRange.second,
                    search = searchText.toLikePattern(),
                    limit = params.loadSize,
                    time = params.key.firstTime,
                    id = params.key.firstId
                )
                is LoadParams.Append -> if (searchText == null) (
                    transactionsDao.pageTransactionsAfter(
                        assetId = assetId,
                        min = timeRange.first,
                        max = timeRange.second,
                        limit = params.loadSize,
                        time = params.key.lastTime,
                        id = params.key.lastId
                    )
                ).reversed() else (
                    transactionsDao.searchNotesAfter(
                        assetId = assetId,
                        min = timeRange.first,
                        max = timeRange.second,
                        search = searchText.toLikePattern(),
                        limit = params.loadSize,
                        time = params.key.lastTime,
                        id = params.key.lastId
                    )
                ).reversed()
            }

            val firstTrn = transactions.getOrNull(0)
            val lastTrn = transactions.getOrNull(transactions.lastIndex)
            // For a page whose first row is id 9 at time 300 and whose last row is id 4 at time
            // 100, the key holds ids 9 and 4 and times 300 and 100. Append results are already
            // reversed at this point, so first and last follow the returned list.
            val key = if (null != firstTrn && null != lastTrn) PatchSink(
                firstTrn.transactionId,
                lastTrn.transactionId,
                firstTrn.time,
                lastTrn.time
            ) else null
            // An empty page gives a null key for both directions, which ends loading there.
            return LoadResult.Page(data = transactions, prevKey = key, nextKey = key)
        } catch (ex: Exception) {
            // Only Exception subclasses become error pages; other Throwables propagate.
            ex.printStackTrace()
            return LoadResult.Error(ex)
        }
    }
}

// Escapes LIKE wildcards with '!' and wraps the text for a contains match.
private fun String.toLikePattern(): String {
    val escaped = StringBuilder().let { builder ->
        for (char in this) {
            builder.append(
                when (char) {
                    '_' -> "!_"
                    '%' -> "!%"
                    '!' -> "!!"
                    else -> char
                }
            )
        }
        builder.toString()
    }
    // For example, 50%_a! becomes %50!%!_a!!%. This works only where the query declares '!' as its
    // ESCAPE character.
    return "%$escaped%"
}
