/*
 * Hands a read to CoroutinesRoom.execute outside a transaction, for Java callers that pass their
 * own continuation and cancellation signal.
 */
package app.util;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Room's coroutine query under the name its callers use. */
public final class CoroutineQueries {
    private CoroutineQueries() {
    }

    public static <R> Object execute(RoomDatabase database, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        // The return is either R or the suspension marker, which is why it is typed Object.
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
