// Stand-ins for Ktor io's internal packet input and output chunk handling (AbstractInput and
// Output's head management), with the members under the names SharedUtils calls.
package chunkio

import buffers.ByteBufferReader

abstract class ChunkWriter {
    var headLimit: Int = 0
    var headPosition: Int = 0
    var tailRemaining: Long = 0L
    abstract val pool: ChunkPool

    fun updateTailRemaining(value: Long) {
        tailRemaining = value
    }

    abstract fun advanceFrom(chunk: ByteBufferReader): ByteBufferReader?

    abstract fun settleChunk(chunk: ByteBufferReader)

    abstract fun replaceHead(chunk: ByteBufferReader)

    abstract fun prepareRead(size: Int, head: ByteBufferReader): ByteBufferReader

    abstract fun currentHead(): ByteBufferReader
}

abstract class ChunkPool {
    abstract fun flushHead()

    abstract fun writeHead(size: Int): ByteBufferReader
}
