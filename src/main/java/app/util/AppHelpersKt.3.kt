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

/**
 * fromIndex is inclusive and toIndex exclusive. Nothing is cleared when fromIndex >= toIndex.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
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

fun Long.compressToDouble(): Int {
    // This clamps to the Int range instead of wrapping, so 3_000_000_000 gives Int.MAX_VALUE.
    if (this > 2147483647L) return Int.MAX_VALUE
    if (this < -2147483648L) return Int.MIN_VALUE
    return this.toInt()
}

fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // A null element is appended as "null".
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun arrayOfUninitializedElements(capacity: Int): Array<Any?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls(capacity)
}

fun dc.a0_2.updateEncodedPath(value: String) {
    h = when {
        // split keeps empty segments, so "/a" gives ["", "a"].
        value.isBlank() -> emptyList()
        value == "/" -> dc.b0_2.a
        else -> value.split('/').toMutableList()
    }
}

// Returns the index of value, or the inverted insertion point when it is absent
fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // ushr 1 keeps the midpoint correct even if low + high overflows Int.
        val middle = (low + high) ushr 1
        val middleValue = array[middle]
        if (middleValue < value) {
            low = middle + 1
        } else if (middleValue > value) {
            high = middle - 1
        } else {
            return middle
        }
    }
    // low.inv() equals -(low + 1), so the result is negative only when the value is absent. For
    // example, 5 in [1, 3, 7] gives low 2 and returns -3.
    return low.inv()
}

fun Intent?.hasMessageFlag(): Boolean {
    if (this == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == action) return false
    val check = "1" == this.extras?.getString("google.c.a.e")
    return check
}

// Returns the index of value, or the inverted insertion point when it is absent
fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val middle = (low + high) ushr 1
        val middleValue = array[middle]
        if (middleValue < value) {
            low = middle + 1
        } else if (middleValue > value) {
            high = middle - 1
        } else {
            return middle
        }
    }
    return low.inv()
}

fun trimmedSubstring(startIndex: Int, endIndex: Int, text: String): String {
    return text.substring(startIndex, endIndex).trim()
}

fun build(builder: bd.b_2): bd.b_2 {
    if (builder.e != null) {
        throw IllegalStateException()
    }
    builder.u()
    builder.d = true
    return if (builder.c <= 0) bd.b_2.p else builder
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

suspend fun TransactionDao.summarizePeriod(assetId: Int, start: Long, end: Long): Boolean {
    val totals = getIncomeExpense(start, end, assetId)
    val count = saveSummary(assetId, start, end, totals.income, totals.expense)
    updateSummaries()
    return count > 0L
}

// Lower-cases ASCII letters only; returns the same instance when there is nothing to change
fun toLowerCaseAscii(text: String): String {
    val length = text.length
    for (index in 0 until length) {
        if (text[index] in 'A'..'Z') {
            // The copy is made only at the first upper-case letter, because earlier characters
            // need no change.
            val chars = text.toCharArray()
            for (position in index until length) {
                val ch = chars[position]
                if (ch in 'A'..'Z') {
                    // xor 0x20 flips the ASCII case bit, so 'A' (0x41) becomes 'a' (0x61).
                    chars[position] = (ch.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return text
}

fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            // The close failure is attached to the original cause rather than replacing it. With
            // no cause, a close failure propagates.
            cause.addSuppressed(closeException)
        }
    }
}

suspend fun TransactionDao.updatePair(first: TransactionRecord, second: TransactionRecord, value: Int) {
    updateRecord(first, value)
    updateRecord(second, value)
}

fun convertDurationUnit(value: Double, sourceUnit: ud.c_2, targetUnit: ud.c_2): Double {
    val targetTimeUnit = targetUnit.a
    val sourceTimeUnit = sourceUnit.a
    // TimeUnit.convert truncates, so converting to a coarser unit gives 0. Dividing is used then:
    // 1500.0 ms to seconds is 1500.0 / 1000 = 1.5.
    val factor = targetTimeUnit.convert(1L, sourceTimeUnit)
    if (factor > 0L) {
        return value * factor
    }
    return value / sourceTimeUnit.convert(1L, targetTimeUnit)
}

fun String.removeCommonIndent(): String {
    val lines = lines()
    // The indent is the smallest over non-blank lines. With no such lines it is 0.
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { line ->
            val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
            if (firstNonWhitespace == -1) line.length else firstNonWhitespace
        }
        .minOrNull() ?: 0
    val indentFunction: (String) -> String? = { line -> line }
    val lastIndex = lines.lastIndex
    // Blank first and last lines are dropped
    val result = lines.mapIndexedNotNull { index, value ->
        if ((index == 0 || index == lastIndex) && value.isBlank()) {
            null
        } else {
            indentFunction(value.drop(minCommonIndent)) ?: value
        }
    }
    // The original length is an upper bound, since lines only lose characters.
    return result.joinTo(StringBuilder(length), "\n").toString()
}

fun convertDurationUnitLong(value: Long, sourceUnit: ud.c_2, targetUnit: ud.c_2): Long {
    return targetUnit.a.convert(value, sourceUnit.a)
}
