/*
 * Two TransactionDao helpers: summarizePeriod totals an asset's income and expense over a time
 * range, saves them and refreshes summaries. updatePair writes one value to two records in turn.
 * EMPTY_ARRAY is a shared zero-length array.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.backup.BackupConstraints
import app.backup.BackupWorker
import app.dao.TransactionDao
import app.model.TransactionRecord
import java.io.Closeable
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Returns whether saveSummary reported more than zero rows; a count of 0 gives false.
 */
suspend fun TransactionDao.summarizePeriod(assetId: Int, start: Long, end: Long): Boolean {
    // getIncomeExpense takes start and end first and the asset last, unlike this function's own
    // order.
    val totals = getIncomeExpense(start, end, assetId)
    val count = saveSummary(assetId, start, end, totals.income, totals.expense)
    // Runs after the save whatever count it returned, including 0.
    updateSummaries()
    return count > 0L
}

suspend fun TransactionDao.updatePair(first: TransactionRecord, second: TransactionRecord, value: Int) {
    // The first update finishes before the second starts, so a throw from the second leaves the
    // first already written.
    updateRecord(first, value)
    updateRecord(second, value)
}
