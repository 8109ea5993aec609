// Stand-in for Ktor io's internal chunk buffer (io.ktor.utils.io.core.internal.ChunkBuffer) with
// its members under the names SharedUtils calls; the served ktor-io keeps them internal.
package buffers

import chunkio.ChunkPool

abstract class ByteBufferReader {
    var writePosition: Int = 0
    var readPosition: Int = 0
    var limit: Int = 0
    var capacity: Int = 0
    var startGap: Int = 0
    private var next: ByteBufferReader? = null

    fun nextChunk(): ByteBufferReader? = next

    fun clearNext() {
        next = null
    }

    /** Moves the read position back to position, opening that much start gap. */
    fun moveStartGap(position: Int) {
        readPosition = position
        startGap = position
    }

    /** Hands the chunk back to its pool. */
    abstract fun release(pool: ChunkPool?)
}
