package app.util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model.AdjacentAssetEntry
import app.model.AdjacentReportEntry
import app.model.Asset
import app.model.Report
import app.query.AssetCurrencyDao
import app.query.BudgetUpdate
import app.query.DatabaseQueryCallable
import app.query.QueryCallable
import app.query.TransactionReportDao
import app.query.UpdateRealCall
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.utils.io.core.Buffer
import java.io.EOFException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import vd.p_2


inline fun <T> arrayListOf2(vararg values: T): ArrayList<T> {
    if (values.isEmpty()) return arrayListOf<T>()
    return ArrayList<T>(values.asList())
}

fun Random.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    val start = range.first
    val end = range.last

    // end + 1 would overflow when the range ends at Int.MAX_VALUE, so this path is only taken
    // below it.
    if (end < Int.MAX_VALUE) {
        return nextInt(start, end + 1)
    }
    else if (start > Int.MIN_VALUE) {
        // Shifting the half-open bounds down by one and adding 1 back keeps the same distribution
        // without overflow.
        return nextInt(start - 1, end) + 1
    }
    else {
        // Only the full Int range reaches here, which the unbounded nextInt() covers exactly.
        return nextInt()
    }
}

inline fun <T> List<T>.normalizeList(): List<T> {
    // An empty list or a single-element list is replaced by a fresh empty or singleton list.
    return when (size) {
        0 -> emptyList()
        1 -> singletonList2(this[0])
        else -> this
    }
}

fun parseMimeParameters(source: String?): List<HeaderValue> {
    if (source == null) {
        return emptyList()
    }

    // The lists are built only when something is added. An input with no entries returns
    // emptyList() without allocating.
    val list = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }

    var pos = 0

    while (pos <= source.lastIndex){
        val params = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }

        var endPos: Int? = null
        var i = pos

        loop@ while (i <= source.lastIndex) {
            when (source[i]) {
                ',' -> break@loop
                ';' -> {
                    // Only the first ';' marks where the header value ends. Later ones only
                    // separate parameters.
                    if (endPos == null) endPos = i

                    val nameStart = i + 1
                    var nameEnd = nameStart
                    var next = -1
                    while (nameEnd <= source.lastIndex) {
                        val c = source[nameEnd]
                        if (c == '=') {
                            val valueStart = nameEnd + 1
                            val parsed: Pair<Int, String> = if (source.length == valueStart) {
                                Pair(valueStart, "")
                            } else if (source[valueStart] != '"') {
                                var valueEnd = valueStart
                                while (valueEnd <= source.lastIndex && source[valueEnd] != ';' && source[valueEnd] != ',') {
                                    valueEnd++
                                }
                                Pair(valueEnd, substringTrimmed(valueStart, valueEnd, source))
                            } else run {
                                // Quoted value: a backslash takes the following character literally.
                                var k = valueStart + 1
                                val builder = StringBuilder()
                                while (k <= source.lastIndex) {
                                    val ch = source[k]
                                    if (ch == '"') {
                                        var after = k + 1
                                        while (after < source.length && source[after] == ' ') {
                                            after++
                                        }
                                        // A quote closes the value only if spaces and then the end
                                        // or ';' follow. Otherwise it is kept as a literal
                                        // character, so a ',' after a quote does not end the
                                        // value.
                                        if (after == source.length || source[after] == ';') {
                                            return@run Pair(k + 1, builder.toString())
                                        }
                                    }
                                    if (ch == '\\' && k < source.lastIndex - 2) {
                                        builder.append(source[k + 1])
                                        k += 2
                                        continue
                                    }
                                    builder.append(ch)
                                    k++
                                }
                                // With no closing quote, the text runs to the end of the source
                                // and keeps its leading quote.
                                Pair(k, "\"" + builder.toString())
                            }
                            source.addNonEmptyParam(params, nameStart, nameEnd, parsed.second)
                            next = parsed.first
                            break
                        }
                        if (c == ';' || c == ',') break
                        nameEnd++
                    }
                    // A name with no '=' is stored with an empty value, and parsing resumes at the
                    // ';' or ',' that stopped it.
                    if (next < 0) {
                        source.addNonEmptyParam(params, nameStart, nameEnd, "")
                        next = nameEnd
                    }
                    i = next
                }
                else -> {
                    ++i
                }
            }
        }

        list.value.add(HeaderValue(substringTrimmed(pos, endPos ?: i, source), if (params.isInitialized()) params.value else emptyList()))
        // Skips the ',' that ended this entry, or steps past the end.
        pos = i + 1
    }

    return if (list.isInitialized()) list.value else emptyList()
}

fun String.addNonEmptyParam(list: Lazy<ArrayList<HeaderValueParam>>, startIndex: Int, endExclusive: Int, value: String) {
    val s = substringTrimmed(startIndex, endExclusive, this)

    if (s.isEmpty()) return
    list.value.add(HeaderValueParam(s, value))
}

fun CoroutineContext.addContext(context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return this
    }

    // Each element replaces any entry with the same key and is placed last in the result.
    return context.fold(this) { acc, element ->
        val rest = acc.minusKey(element.key)
        if (rest === EmptyCoroutineContext) element else rest + element
    }
}

public fun Buffer.readBytes(array: ByteArray, offset: Int, length: Int) {
    val pos = readPosition
    // Checks that length bytes are readable before anything is copied.
    if (writePosition - pos < length) throw EOFException("Not enough bytes to read a byte array of size $length.")

    memory.buffer.let {
        // array() cannot be used on a read-only buffer, so those buffers are copied through a
        // duplicate instead.
        if (it.hasArray() && !it.isReadOnly) {
            System.arraycopy(it.array(), it.arrayOffset() + pos, array, offset, length)
        } else {
            // The duplicate has its own position, so the source buffer's position stays unchanged.
            val copy = it.duplicate()
            copy.position(pos)
            copy.get(array, offset, length)
        }
    }

    // The read position moves forward only after the copy succeeds.
    discardExact(length)
}

inline fun emptyBuffer(): p_2 = p_2(null)

val EMPTY_INTS = IntArray(0)
