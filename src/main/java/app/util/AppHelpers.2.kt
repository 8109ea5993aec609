package app.util

import app.util2.SharedUtils
import callback.Callback
import charset.CharsetConstants
import component.ComponentHolder
import component.NestedComponentHolder
import packet.ByteInput
import packet.ChunkedOutput
import pool.BufferPool
import source.Source
import java.nio.charset.CharsetEncoder

// Encodes character sequences into bytes, compares two objects and unwraps nested
// component holders. Subclasses supply the dispatch and resolve entry points.
abstract class AppHelpers {
    abstract fun dispatch(
        state: Int,
        value: Any?,
        callback: Callback,
    ): Any?

    abstract fun resolve(source: Source): Any?

    companion object {
        @JvmField
        val defaultPool: BufferPool = BufferPool(2)

        /** Encodes [input] from [from] until [to] into the chunks of a new output, then flushes the encoder. */
        @JvmStatic
        fun encode(
            encoder: CharsetEncoder,
            input: CharSequence,
            from: Int,
            to: Int,
        ): ByteInput =
            ChunkedOutput().let { out ->
                runCatching {
                    var index = from
                    // An empty range (from >= to) skips both loops: no chunk is prepared, the
                    // encoder is never flushed, and an empty output is built.
                    if (index < to) {
                        var buf = SharedUtils.prepareChunk(out, 1, null)
                        try {
                            do {
                                val step = CharsetConstants.encodeChunk(encoder, input, index, to, buf)
                                // A negative step is rejected with IllegalStateException, so index
                                // never moves backwards.
                                if (step < 0) error("Check failed.")
                                index += step
                                // 0 ends the loop; otherwise it is passed on when preparing the next chunk
                                val next =
                                    when {
                                        index >= to -> 0
                                        // A step of 0 consumed no characters, so 8 instead of 1 is
                                        // passed when preparing the next chunk.
                                        step == 0 -> 8
                                        else -> 1
                                    }
                                if (next > 0) {
                                    buf = SharedUtils.prepareChunk(out, next, buf)
                                }
                            } while (next > 0)
                        } finally {
                            // Released in finally so the chunk is handed back even if encoding
                            // throws.
                            out.release()
                        }
                        var flushBuf = SharedUtils.prepareChunk(out, 1, null)
                        var counter = 0
                        try {
                            do {
                                // true from flush resets counter to 0 and ends the loop; false
                                // asks for another chunk and flushes again.
                                if (CharsetConstants.flush(encoder, flushBuf)) {
                                    counter = 0
                                } else {
                                    ++counter
                                }
                                if (counter > 0) {
                                    flushBuf = SharedUtils.prepareChunk(out, 1, flushBuf)
                                }
                            } while (counter > 0)
                        } finally {
                            out.release()
                        }
                    }
                    // On any failure the output is closed and the exception rethrown.
                    out.build()
                }.onFailure { out.close(); throw it }.getOrThrow()
            }

        // Two nulls are equal by identity; a null first with a non-null second is never equal.
        @JvmStatic
        fun objectsEqual(
            first: Any?,
            second: Any?,
        ): Boolean = first === second || (first != null && first == second)

        @JvmStatic
        fun <T : Any> unwrapComponent(
            requiredType: Class<T>,
            componentHolder: Any,
        ): T {
            // The holder itself is cast, so a ComponentHolder not of requiredType throws
            // ClassCastException.
            if (componentHolder is ComponentHolder) {
                return requiredType.cast(componentHolder)
            }
            if (componentHolder is NestedComponentHolder) {
                // Unwraps nested layers recursively until a ComponentHolder is reached.
                return unwrapComponent(requiredType, componentHolder.unwrap())
            }
            throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.javaClass,
                    ComponentHolder::class.java,
                    NestedComponentHolder::class.java,
                ),
            )
        }
    }
}
