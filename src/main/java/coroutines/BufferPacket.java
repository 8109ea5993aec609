package coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;

/** kotlinx's CompletableDeferred under the name the merged helpers use: completed once, awaited. */
public final class BufferPacket {
    public final CompletableDeferred<Object> deferred;

    public BufferPacket(CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    public boolean complete(Object value) {
        return deferred.complete(value);
    }

    public Object await(Continuation<Object> continuation) {
        return deferred.await(continuation);
    }
}
