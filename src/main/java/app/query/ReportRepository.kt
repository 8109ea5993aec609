package app.query

import app.model.AccuTotals
import app.model.AssetAccumulator
import app.model.IdValue
import app.model.LabelItem
import app.model.ReportAlt
import app.model.TimeSlot
import app.model.Transaction

/**
 * The suspend queries of the transaction DAO, as Kotlin callers see them; TransactionReportDao
 * implements them on Room.
 */
interface ReportRepository {
    /** Adds income and expense to a report's totals. */
    suspend fun queryByTimeRange(timeStamp: Int, income: Long, expense: Long)

    /** Adds expense to a report's budget rows of an asset. */
    suspend fun fetchTransactionsBefore(reportId: Int, assetId: Int, expense: Long)

    /** Adds expense to a report's budget rows of a label. */
    suspend fun fetchTransactionsAfter(reportId: Int, labelId: Int, expense: Long)

    suspend fun findTransactionById(id: Int): TimeSlot?

    suspend fun sumIncomeAndExpense(assetId: Int, startDatestamp: Long, endDatestamp: Long, includeAssetRelated: Boolean): AccuTotals?

    suspend fun sumExpenseByAsset(reportId: Int, start: Long, end: Long, allLabels: Boolean): List<AssetAccumulator>

    suspend fun sumExpenseByLabel(reportId: Int, start: Long, end: Long, allLabels: Boolean): List<IdValue>

    suspend fun listReportTransactions(reportId: Int, limit: Int, min: Long, max: Long, labels: Boolean): List<Transaction>

    suspend fun listTransactionsBefore(
        reportId: Int, min: Long, max: Long, labels: Boolean, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    suspend fun listTransactionsAfter(
        reportId: Int, min: Long, max: Long, labels: Boolean, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    /** The reports that count a transaction of the asset with these labels. */
    suspend fun listReportAssetsByLabels(assetId: Int, labels: List<Int>): List<ReportAlt>

    suspend fun listLabelsForTransaction(transactionId: Int): List<LabelItem>

    suspend fun pageTransactionsBefore(
        assetId: Int, min: Long, max: Long, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    suspend fun pageTransactionsAfter(
        assetId: Int, min: Long, max: Long, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    suspend fun searchNotesLatest(assetId: Int, min: Long, max: Long, search: String, limit: Int): List<Transaction>

    suspend fun searchNotesBefore(
        assetId: Int, min: Long, max: Long, search: String, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    suspend fun searchNotesAfter(
        assetId: Int, min: Long, max: Long, search: String, limit: Int, time: Long, id: Int,
    ): List<Transaction>

    /** Adds income and expense to the asset's cached range totals that hold timeStamp. */
    suspend fun deleteTransactionsInRange(assetId: Int, timeStamp: Long, income: Long, expense: Long)

    /** Adds amount to the asset's balance. */
    suspend fun deleteTransactionsForAsset(assetId: Int, amount: Long)

    /** True when the transaction carries the "without label" entry (label 999999999). */
    suspend fun hasTransactionLabel(transactionId: Int): Boolean
}
