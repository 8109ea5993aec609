package app.util

import android.util.Log
import app.buffers.sliceBuffer
import app.charsets.EmptyBuffer
import app.charsets.throwIfError
import app.chunks.appendChunk
import app.chunks.peekChunk
import app.chunks.replaceChunk
import app.pelledor.billing.DispatchLambda
import app.io.ByteInput
import app.model.FilterItem
import app.query.EmitStep
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.TimedEmitTask
import app.query.TransactionReportDao
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.util.concurrent.CancellationException

/**
 * Pulls chunks from input and decodes them into the returned string, stopping once remainingBytes
 * characters have been produced or the input has nothing more; a second loop then flushes the
 * decoder's end-of-input state.
 */
internal fun CharsetDecoder.decodeToString(
    input: ByteInput, bytesAvailable: Int
): String {
    // Only sizes the builder: for example, with bytesAvailable 100 and 40 bytes readable, it
    // starts with capacity 40.
    val partialSequence: Int =
        bytesAvailable.toLong().coerceAtMost(input.limit - input.position + input.pending).toInt()
    val stringBuilder = StringBuilder(partialSequence)
    val charBuffer = CharBuffer.allocate(8192)
    var withClosed = false
    var remainingBytes = bytesAvailable
    // When peekChunk gives null, chunk decoding is skipped and only the final flush runs.
    input.peekChunk(1)?.let { headChunk ->
        var chunk = headChunk
        // The minimum number of bytes the current chunk must hold before decoding is tried.
        var requiredBytes = 1
        var chunkBytes = requiredBytes
        do {
            try {
                chunkBytes = chunk.limit - chunk.position
                if (chunkBytes >= requiredBytes) {
                    val remagrinDecoder = remainingBytes
                    if (remagrinDecoder != 0) {
                        val buffer = chunk.buffer.sliceBuffer(chunk.position, chunkBytes)
                        // Capping the output at the remaining count keeps the decoder from
                        // producing more characters than requested.
                        charBuffer.clear().apply { limit(remainingBytes.coerceAtMost(8192)) }
                        val result = decode(buffer, charBuffer, false)
                        charBuffer.flip()
                        // The counter is charged per decoded character, not per consumed byte.
                        remainingBytes -= charBuffer.remaining()
                        stringBuilder.append(charBuffer)
                        if (result.isMalformed || result.isUnmappable) result.throwIfError()
                        // Underflow with bytes left means a sequence is split at the chunk end, so
                        // one more byte is demanded before the next attempt.
                        if (result.isUnderflow && buffer.hasRemaining()) requiredBytes++
                        else requiredBytes = 1

                        if (buffer.limit() != chunkBytes) error("Buffer's limit change is not allowed")
                        // The slice's position counts consumed bytes from chunk.position, which is
                        // why its limit must stay chunkBytes.
                        chunk.advance(buffer.position())
                        chunkBytes = chunk.limit - chunk.position
                    } else requiredBytes = 0
                }
            } catch (t: Throwable) {
                // The chunk goes back to the input before rethrowing, so the input keeps it after
                // a decode error.
                input.appendChunk(chunk); throw t
            }

            // An empty chunk is replaced. A chunk with enough bytes and a capacity of at least 8
            // is reused. Otherwise it is returned and a larger peek is made, and null ends the
            // loop.
            val nextChunk = when {
                chunkBytes == 0 -> input.replaceChunk(chunk)
                chunkBytes >= requiredBytes && chunk.end - chunk.start >= 8 -> chunk
                else -> {
                    input.appendChunk(chunk); input.peekChunk(requiredBytes)
                }
            } ?: break
            chunk = nextChunk
            if (requiredBytes > 0) continue
            // Nothing more may be decoded: hand the current chunk back to the input.
            withClosed = true
        } while (!withClosed)
        if (withClosed) input.appendChunk(chunk)
    }

    // Decodes an empty buffer with endOfInput true to flush pending output, repeating only while
    // output overflowed the buffer.
    while (true) {
        charBuffer.clear()
        if (remainingBytes == 0) break
        charBuffer.limit(remainingBytes.coerceAtMost(8192))
        val partialSequence = decode(
            EmptyBuffer.EMPTY_BYTE_BUFFER,
            charBuffer, true
        )
        charBuffer.flip()
        remainingBytes -= charBuffer.remaining()
        stringBuilder.append(charBuffer)

        if (partialSequence.isUnmappable || partialSequence.isMalformed) partialSequence.throwIfError()
        if (!partialSequence.isOverflow) break
    }
    return stringBuilder.toString()

}
