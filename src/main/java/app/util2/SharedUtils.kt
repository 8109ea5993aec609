/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply
 * status loading, failure and event callbacks and URI submission. The helpers fall into groups:
 * null checks for provided values, multimap copying, a named single-thread executor with a
 * shutdown hook, integer division and base-2 logarithm under a RoundingMode, byte escaping, serial
 * element lookup with a per-descriptor cache, head bookkeeping on a ChunkWriter, and offset-based
 * paging over a database query. The state they share is the companion fields, chiefly cacheKey,
 * which indexOfElement uses to file its computed name maps. requireElementIndex builds on
 * indexOfElement, while completeHead, followingChunk and prepareRead each move or read a
 * ChunkWriter's head.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import buffers.ByteBufferReader
import channelops.ChannelOps
import checks.Conditions
import chunkio.ChunkPool
import chunkio.ChunkWriter
import collect.FlagSet
import com.google.protobuf.h_2
import components.ComponentEntryPoint
import entrypoints.EntryPointAccessors
import events.ViewEvent
import io.ktor.utils.io.o_2
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import jsoncfg.JsonContext
import kotlinx.serialization.SerializationException
import app.pelledor.core.ActionLambda
import multimap.EntrySource
import multimap.MultiMapBuilder
import multimap.MultiMapSource
import multimap.NamedHolder
import multimap.StringListWriter
import pagingsource.EntryCallback
import pagingsource.LoadParams
import pagingsource.LoadParamsAppend
import pagingsource.LoadParamsPrepend
import pagingsource.LoadParamsRefresh
import pagingsource.LoadResultPage
import pagingsource.PagingSourceFactory
import pagingsource.RowConverter
import queries.QueryFactory
import roomdb.Database
import roomdb.LabelQueryStatement
import serialmeta.ElementDescriptor
import serialmeta.KindTag
import shutdown.ShutdownRunnable
import threading.ThreadFactoryNamer
import typecache.CacheKey
import serialmeta.indexOf
import serialmeta.serialName
import serialmeta.kind
import jsoncfg.config
import jsoncfg.schemaCache
import pagingsource.key
import roomdb.sql

/**
 * Subclasses implement the suspend loaders and callbacks below, while the companion holds helpers
 * that need no instance.
 */
abstract class SharedUtils {

    abstract suspend fun loadStatus(): Any?

    abstract fun onFailure(error: Throwable)

    abstract fun onEvent(event: ViewEvent)

    /**
     * Suspends and hands back an untyped result, so callers must cast it themselves.
     */
    abstract suspend fun submitSource(uri: Uri, inputEvent: InputEvent): Any?

    abstract suspend fun submitTrigger(uri: Uri): Any?

    companion object {
        @JvmField
        var names: Array<String>? = null

        // Key under which per-descriptor name maps are cached.
        @JvmField
        val cacheKey = CacheKey(1)

        // Shared zero-length array, so callers need not allocate a new empty buffer each time.
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        // One factory instance shared by every caller of the companion.
        @JvmField
        val pagingSourceFactory = PagingSourceFactory()

        @JvmStatic
        fun requireProvided(o: Any?) {
            // Throws instead of passing null on, so a missing value fails where it is provided
            // rather than at a later use; the two helpers below do the same check.
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun newMultiMapBuilder(): MultiMapBuilder = MultiMapBuilder(0)

        @JvmStatic
        fun appendAll(target: StringListWriter, source: MultiMapSource) {
            // Each key is appended with its whole value list in one call, in the order entries()
            // yields them.
            for ((key, values) in source.entries()) {
                target.appendAll(key, values)
            }
        }

        @JvmStatic
        fun newSingleThreadExecutor(name: String): ExecutorService {
            // Starting counter handed to the thread factory along with the name.
            val threadCount = AtomicLong(1L)
            val factory = ThreadFactoryNamer(name, threadCount)
            // The queue is unbounded, so rejection happens only once the service is shut down, and
            // then new tasks are dropped silently instead of throwing.
            val policy = ThreadPoolExecutor.DiscardPolicy()
            // One core thread, one maximum thread and no keep-alive, so tasks run one at a time in
            // submission order; the wrapper hides the ThreadPoolExecutor so callers cannot resize
            // it.
            val service = Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), factory, policy)
            )
            val unit = TimeUnit.SECONDS
            // Registers a JVM shutdown hook thread that gets the name, the service and a seconds
            // unit, so the service is handled at process exit.
            Runtime.getRuntime()
                .addShutdownHook(Thread(ShutdownRunnable(name, service, unit), "Crashlytics Shutdown Hook for ".plus(name)))
            return service
        }

        @JvmStatic
        fun toNamedHolder(s: String): NamedHolder = NamedHolder(s)

        @JvmStatic
        fun requireProvidedInstance(o: Any?) {
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun requireProvidedValue(o: Any?) {
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun completeHead(writer: ChunkWriter, chunk: ByteBufferReader) {
            // When the writer itself is passed as the chunk, there is no separate head to settle.
            if ((chunk as Any) === writer) {
                return
            }
            val writePosition = chunk.writePosition
            val readPosition = chunk.readPosition
            // Nothing unread remains in the chunk, so the writer moves on to the following chunk.
            if (writePosition <= readPosition) {
                writer.advanceFrom(chunk)
            } else {
                val limit = chunk.limit
                val capacity = chunk.capacity
                // Fewer than 8 bytes lie between limit and capacity; the code then tries to shift
                // bytes into the next chunk's start gap. Example: capacity 4096 and limit 4090
                // leave 6, so up to 2 bytes may move.
                if (capacity - limit < 8) {
                    val next = chunk.nextChunk()
                    if (next == null) {
                        // With no next chunk, the writer settles this chunk as it is.
                        writer.settleChunk(chunk)
                    } else {
                        val remaining = chunk.writePosition - chunk.readPosition
                        // Bytes that can be moved into the start gap of the next chunk.
                        val moved = Math.min(remaining, 8 - (capacity - chunk.limit))
                        if (next.startGap < moved) {
                            // The next chunk's start gap is too small to take the bytes, so the
                            // chunk is settled unchanged.
                            writer.settleChunk(chunk)
                        } else {
                            next.moveStartGap(next.readPosition - moved)
                            // Example: 10 unread bytes with 2 moved leaves 8 here, so the limit
                            // opens to capacity and the tail count grows by 2; if all unread bytes
                            // moved, the next chunk becomes the head and this one is unlinked and
                            // released to the pool.
                            if (remaining > moved) {
                                chunk.limit = capacity
                                writer.headLimit = chunk.writePosition
                                writer.updateTailRemaining(writer.tailRemaining + moved)
                            } else {
                                writer.replaceHead(next)
                                writer.updateTailRemaining(writer.tailRemaining - (next.writePosition - next.readPosition - moved))
                                chunk.clearNext()
                                chunk.release(writer.pool)
                            }
                        }
                    }
                } else {
                    // With at least 8 bytes of slack, only the head position is reset to the read
                    // position.
                    writer.headPosition = readPosition
                }
            }
        }

        @JvmStatic
        fun divide(p: Int, q: Int, mode: RoundingMode): Int {
            // Checked up front so the error message is fixed before any division runs.
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin division truncates toward zero, so the rounding below corrects div by at most
            // one step of signum. Example: p = -7, q = 2 gives div -3 and rem -1.
            val div = p / q
            val rem = p - q * div
            if (rem == 0) {
                return div
            }
            // 1 if p and q have the same sign, -1 otherwise.
            val signum = ((p xor q) shr 31) or 1
            // Example with p = -7, q = 2: signum is -1, so FLOOR increments to -4 and CEILING
            // keeps -3; under HALF_EVEN the remainder is exactly half and -3 is odd, so the result
            // is -4.
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // Sign of |rem| minus (|q| minus |rem|), which is zero exactly at a half,
                    // positive above a half and negative below.
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        mode == RoundingMode.HALF_UP ||
                            ((mode == RoundingMode.HALF_EVEN) and ((div and 1) != 0))
                    } else {
                        cmpRemToHalfDivisor > 0
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            // Sized for the case where no byte needs escaping; longer output simply grows the
            // builder.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // Bytes are signed, so values above 127 arrive negative and fall through to the
                // octal branch.
                val b = bytes.g(i).toInt()
                when (b) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (b in 32..126) {
                        builder.append(b.toChar())
                    } else {
                        // Three-digit octal escape.
                        builder.append('\\')
                        // The masks keep only the low 8 bits' worth of digits, so a negative byte
                        // such as -1 still yields \377.
                        builder.append((((b ushr 6) and 3) + 48).toChar())
                        builder.append((((b ushr 3) and 7) + 48).toChar())
                        builder.append(((b and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun forEachEntry(source: EntrySource, callback: EntryCallback) {
            // The callback receives each key with its whole value list, in the order entries()
            // yields them.
            for ((key, values) in source.entries()) {
                callback.invoke(key, values)
            }
        }

        @JvmStatic
        fun indexOfElement(name: String, descriptor: ElementDescriptor, json: JsonContext): Int {
            // Runs before any lookup; it has no effect other than reading the configuration for
            // one kind.
            checkKind(descriptor, json)
            val index = descriptor.indexOf(name)
            // -3 marks an unknown element name.
            if (index != -3) {
                return index
            }
            // Without alternative names the unknown marker is returned at once and no name map is
            // built.
            if (!json.config.alternativeNamesEnabled) {
                return index
            }
            val key = cacheKey
            val builder = ActionLambda(14, descriptor, json)
            val cache = json.schemaCache
            // The name map is looked up per descriptor under cacheKey; on a miss it is built once
            // through ActionLambda and stored in a small per-descriptor ConcurrentHashMap.
            var namesMap = cache.a(descriptor, key)
            if (namesMap == null) {
                namesMap = builder.compute()
                val perDescriptor = cache.a
                var perKey = perDescriptor.get(descriptor)
                if (perKey == null) {
                    perKey = ConcurrentHashMap<Any, Any>(2)
                    perDescriptor.put(descriptor, perKey)
                }
                (perKey as MutableMap<Any?, Any?>).put(key, namesMap)
            }
            // A name missing from the map gives the same -3 marker as an unknown name.
            val found = (namesMap as Map<*, *>).get(name) as Int?
            return found ?: -3
        }

        @JvmStatic
        fun requireElementIndex(descriptor: ElementDescriptor, json: JsonContext, name: String, suffix: String): Int {
            // Same lookup as indexOfElement, but the -3 marker becomes an exception whose message
            // carries the descriptor's serial name and the caller's suffix.
            val index = indexOfElement(name, descriptor, json)
            if (index == -3) {
                throw SerializationException("${descriptor.serialName()} does not contain element with name '$name'$suffix")
            }
            return index
        }

        @JvmStatic
        fun getContextFixFlag(context: Context): Boolean {
            // Reads the entry point for the context but does not use the returned value.
            EntryPointAccessors.fromContext(context, ComponentEntryPoint::class.java)
            val flags = FlagSet.shared
            // More than one bound entry fails the state check before the set is read.
            Conditions.checkState(flags.entryCount <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            // An empty set means nothing is bound, which gives true; otherwise the single entry is
            // taken as the Boolean result.
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator().next() as Boolean
        }

        /** Whether Hilt's fragment getContext fix is off, as Hilt's own FragmentGetContextFix reads it. */
        @JvmStatic
        fun shouldDisableFragmentGetContextFix(context: Context?): Boolean =
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

        @JvmStatic
        fun log2(x: Int, mode: RoundingMode): Int {
            // Logarithm is defined only for positive input, so zero and negatives are rejected
            // before any mode is checked.
            if (x <= 0) {
                throw IllegalArgumentException(StringBuilder(27).append("x (").append(x).append(") must be > 0").toString())
            }
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // A power of two has exactly one bit set, so x - 1 and x share no bits; any
                    // other x needs rounding and throws.
                    if (!((x > 0) and (((x - 1) and x) == 0))) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                // Falls through to the floor result at the end of the method.
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                // Example: x = 5 gives 32 - numberOfLeadingZeros(4) = 32 - 29 = 3, while x = 4
                // gives exactly 2.
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // Adds one when x lies above the midpoint between the surrounding powers of two.
                    return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x).inv().inv() ushr 31)
                }
                else -> throw AssertionError()
            }
            // Floor of log2: index of the highest set bit. Example: x = 5 has 29 leading zeros, so
            // 31 - 29 = 2.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        /** The kind check under the name ActionLambda's case 14 calls. */
        @JvmStatic
        fun verify(descriptor: ElementDescriptor, json: JsonContext) = checkKind(descriptor, json)

        @JvmStatic
        fun checkKind(descriptor: ElementDescriptor, json: JsonContext) {
            // Only the marker kind leads to reading the configuration; every other kind returns
            // without doing anything.
            if (descriptor.kind() == KindTag.marker) {
                // Only reads the configuration for this kind.
                json.config
            }
        }

        @JvmStatic
        fun prepareRead(writer: ChunkWriter, size: Int): ByteBufferReader {
            // Reads from the writer's current head, with size forwarded unchanged.
            return writer.prepareRead(size, writer.currentHead())
        }

        @JvmStatic
        fun followingChunk(writer: ChunkWriter, chunk: ByteBufferReader): ByteBufferReader? {
            if ((chunk as Any) === writer) {
                // When the writer stands in for its own head, an exhausted head with no tail bytes
                // yields null, ending iteration; otherwise the writer itself is returned as the
                // reader.
                return if (writer.headPosition == writer.headLimit && writer.tailRemaining == 0L) {
                    null
                } else {
                    (writer as Any) as ByteBufferReader
                }
            }
            return writer.advanceFrom(chunk)
        }

        /** Ktor io's prepareWriteHead on a packet builder, under the name AppHelpers calls. */
        @JvmStatic
        fun prepareChunk(out: io.ktor.utils.io.core.Output, size: Int, current: io.ktor.utils.io.core.internal.ChunkBuffer?) =
            packet.ChunkHeads.prepareWriteHead(out, size, current)

        @JvmStatic
        fun prepareWriteHead(pool: ChunkPool, size: Int, current: ByteBufferReader?): ByteBufferReader {
            // An existing head is flushed first so its content is not lost when a new head is
            // handed out.
            if (current != null) {
                pool.flushHead()
            }
            return pool.writeHead(size)
        }

        @JvmStatic
        fun queryPage(
            params: LoadParams,
            sourceQuery: LabelQueryStatement,
            db: Database,
            itemCount: Int,
            converter: RowConverter
        ): LoadResultPage {
            // A null key, as on a first refresh, starts at offset 0.
            val key: Int? = params.key()
            var offset: Int = key ?: 0
            val isPrepend = params is LoadParamsPrepend
            val loadSize = params.loadSize
            // Prepend reads the rows just before the key. Example: key 30 with loadSize 20 reads
            // 20 rows from offset 10; key 5 reads only 5 rows from offset 0.
            val limit = if (isPrepend && offset < loadSize) offset else loadSize
            if (isPrepend) {
                offset = if (offset < loadSize) 0 else offset - loadSize
            } else if (params !is LoadParamsAppend) {
                if (params !is LoadParamsRefresh) {
                    throw NoWhenBranchMatchedException()
                }
                // A refresh key at or past the end jumps back to the last full page. Example:
                // itemCount 50, loadSize 20 and key 60 give offset 30.
                if (offset >= itemCount) {
                    offset = Math.max(0, itemCount - loadSize)
                }
            }
            // Wraps the source query as a subquery, so its own ordering and arguments are kept
            // while the page window is added outside.
            val sql = "SELECT * FROM ( " + sourceQuery.sql() + " ) LIMIT " + limit + " OFFSET " + offset
            val query = QueryFactory.acquire(sourceQuery.argCount, sql)
            // The new statement reuses the source's bound arguments, since the wrapped SQL has the
            // same placeholders.
            query.copyArgumentsFrom(sourceQuery)
            val cursor = db.query(query, null)
            val list: List<*>
            try {
                list = converter.invoke(cursor) as List<*>
            } finally {
                cursor.close()
                query.release()
            }
            val nextPosition = list.size + offset
            // A next key exists only for a full page that ends before itemCount. Example: offset
            // 30, 20 rows and itemCount 50 give 50, which is not below 50, so null.
            val nextKey = if (list.isNotEmpty() && list.size >= limit && nextPosition < itemCount) nextPosition else null
            val prevKey = if (offset > 0 && list.isNotEmpty()) offset else null
            // Items after the page are clamped at zero in case rows outnumber the count.
            return LoadResultPage(list, prevKey, nextKey, offset, Math.max(0, itemCount - nextPosition))
        }

        @JvmStatic
        suspend fun readChannelContent(channel: o_2) = ChannelOps.packetValue(ChannelOps.readPacket(channel))

        @JvmStatic
        fun toLowerChar(c: Char): Char {
            var code = c.code
            // ASCII A to Z shift by 32 to a to z; other codes below 128 stay as they are.
            if (code in 65..90) {
                code += 32
            } else if (code >= 128) {
                // Codes from 128 up use Character.toLowerCase, which covers letters outside ASCII.
                code = Character.toLowerCase(c).code
            }
            return code.toChar()
        }
    }
}
