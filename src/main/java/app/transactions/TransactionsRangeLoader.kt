/*
 * Pages one report's transactions over a date range derived from the report and an offset. Refresh
 * lists the first rows for the report's labels and range. Later loads use the PatchSink built from
 * the previous page's first and last rows as their cursor. Without a report, every load returns an
 * empty page.
 */
package app.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.pelledor.utils.AppUtils
import app.model.PatchSink
import app.model.Report
import app.model.Transaction
import app.query.TransactionReportDao as ChildSource

class TransactionsRangeLoader(
    private val transactionsDao: ChildSource,
    private val report: Report?,
    private val offset: Int
) : PagingSource<PatchSink, Transaction>() {

    override fun getRefreshKey(state: PagingState<PatchSink, Transaction>): PatchSink? = null

    override suspend fun load(params: LoadParams<PatchSink>): LoadResult<PatchSink, Transaction> {
        try {
            // An empty page with null keys stops paging in both directions before any DAO query
            // runs.
            val report = report ?: return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            // The bounds come from the report's range option shifted by offset and are recomputed
            // on every load.
            val timeRange = AppUtils.computeDateRange(report.toRangeOption(), offset)
            // Every query also filters by report id and by the report's full label set.
            val transactions = when (params) {
                is LoadParams.Refresh -> transactionsDao.listReportTransactions(
                    reportId = report.reportId,
                    limit = params.loadSize,
                    min = timeRange.first,
                    max = timeRange.second,
                    labels = report.allLabels
                )
                // Newest first: before the first row come the newer rows (listTransactionsAfter,
                // ascending, so reversed), after the last row the older ones.
                is LoadParams.Prepend -> transactionsDao.listTransactionsAfter(
                    reportId = report.reportId,
                    min = timeRange.first,
                    max = timeRange.second,
                    labels = report.allLabels,
                    limit = params.loadSize,
                    time = params.key.firstTime,
                    id = params.key.firstId
                ).reversed()
                is LoadParams.Append -> (
                    transactionsDao.listTransactionsBefore(
                        reportId = report.reportId,
                        min = timeRange.first,
                        max = timeRange.second,
                        labels = report.allLabels,
                        limit = params.loadSize,
                        time = params.key.lastTime,
                        id = params.key.lastId
                    )
                )
            }

            // Prepend rows were already reversed, so these are the first and last rows in the
            // order returned. An empty result gives a null key, and the same key serves as both
            // prevKey and nextKey.
            val firstTrn = transactions.getOrNull(0)
            val lastTrn = transactions.getOrNull(transactions.lastIndex)
            val key = if (null != firstTrn && null != lastTrn) PatchSink(
                firstTrn.transactionId,
                lastTrn.transactionId,
                firstTrn.time,
                lastTrn.time
            ) else null
            return LoadResult.Page(data = transactions, prevKey = key, nextKey = key)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return LoadResult.Error(ex)
        }
    }
}
