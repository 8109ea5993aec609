package packet;

import io.ktor.utils.io.core.Output;
import io.ktor.utils.io.core.internal.ChunkBuffer;

/** Ktor io's Output.prepareWriteHead(capacity, current), for SharedUtils.prepareChunk. */
public final class ChunkHeads {
    private ChunkHeads() {
    }

    /** A head with room for size bytes; a current head is committed first. */
    public static ChunkBuffer prepareWriteHead(Output out, int size, ChunkBuffer current) {
        if (current != null) {
            out.afterHeadWrite();
        }
        return out.prepareWriteHead(size);
    }
}
