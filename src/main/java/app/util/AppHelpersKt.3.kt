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
var cachedLongValue: Long = 0L

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedFlag: Boolean? = null

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@JvmField
val sharedInstance = q4.m_2(2)

fun appendUrlTo(urlBuilder: dc.a0_2, builder: StringBuilder) {
    builder.append(urlBuilder.a.a)
    val protocolName = urlBuilder.a.a
    if (protocolName == "file") {
        val host = urlBuilder.b
        val path = urlBuilder.encodedPath
        builder.append("://")
        builder.append(host)
        if (!path.startsWith('/')) {
            builder.append('/')
        }
        builder.append(path)
    } else if (protocolName == "mailto") {
        val userInfo = buildString {
            val user = urlBuilder.e
            val password = urlBuilder.f
            if (user != null) {
                append(user)
                if (password != null) {
                    append(':')
                    append(password)
                }
                append("@")
            }
        }
        val host = urlBuilder.b
        builder.append(":")
        builder.append(userInfo)
        builder.append(host)
    } else {
        builder.append("://")
        builder.append(urlBuilder.authority)
        val path = urlBuilder.encodedPath
        val parameters = urlBuilder.i
        val trailingQuery = urlBuilder.d
        // A blank path gets no slash, so the query follows the authority directly.
        if (!path.isBlank() && !path.startsWith("/")) {
            builder.append('/')
        }
        builder.append(path)
        // trailingQuery keeps a "?" even when there are no parameters.
        if (!parameters.isEmpty() || trailingQuery) {
            builder.append("?")
        }
        // One key=value pair per value; a key without values is written alone
        val pairs = ArrayList<Pair<String, String?>>()
        for (entry in parameters.a()) {
            val key = entry.key
            val values = entry.value
            val entryPairs: List<Pair<String, String?>> =
                if (values.isEmpty()) listOf(key to null) else values.map { key to it }
            pairs.addAll(entryPairs)
        }
        // For example, {a=[1, 2], b=[]} is written as "a=1&a=2&b".
        pairs.joinTo(builder, "&") { (key, value) -> if (value == null) key else "$key=$value" }
        if (urlBuilder.g.isNotEmpty()) {
            builder.append('#')
            builder.append(urlBuilder.g)
        }
    }
}

@OptIn(InternalCoroutinesApi::class)
suspend fun executeWithinCallContext(engine: ub.c_2, requestData: ac.d_2): Any? {
    val callJob = Job(requestData.e)
    val callContext = (engine as ub.d_2).b() + callJob + ub.g_2.a
    // Cancel the call when the caller's job is cancelled, and drop that link once the call ends
    val parentJob = coroutineContext[Job]
    if (parentJob != null) {
        // onCancelling = true fires as soon as the caller's job starts cancelling, before its
        // children finish. The cause is null on normal completion, so only cancellation reaches
        // the call job.
        val onParentCancelling = parentJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) callJob.cancel(CancellationException(cause.message))
        }
        // Disposing the handler when the call ends keeps a long-lived caller job from holding a
        // handler for every finished call.
        callJob.invokeOnCompletion { onParentCancelling.dispose() }
    }
    return engine.async(callContext + ub.h_2(callContext)) { engine.execute(requestData) }.await()
}

fun dc.a0_2.updateEncodedPath(value: String) {
    h = when {
        // split keeps empty segments, so "/a" gives ["", "a"].
        value.isBlank() -> emptyList()
        value == "/" -> dc.b0_2.a
        else -> value.split('/').toMutableList()
    }
}

fun build(builder: bd.b_2): bd.b_2 {
    if (builder.e != null) {
        throw IllegalStateException()
    }
    builder.u()
    builder.d = true
    return if (builder.c <= 0) bd.b_2.p else builder
}

suspend fun TransactionDao.summarizePeriod(assetId: Int, start: Long, end: Long): Boolean {
    val totals = getIncomeExpense(start, end, assetId)
    val count = saveSummary(assetId, start, end, totals.income, totals.expense)
    updateSummaries()
    return count > 0L
}

suspend fun TransactionDao.updatePair(first: TransactionRecord, second: TransactionRecord, value: Int) {
    updateRecord(first, value)
    updateRecord(second, value)
}
