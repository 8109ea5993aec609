package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher the merged helpers start their scopes on; DEFAULT is the IO dispatcher. */
public final class PatchSink {
    public static final PatchSink DEFAULT = new PatchSink(Dispatchers.getIO());

    public final CoroutineContext context;

    public PatchSink(CoroutineContext context) {
        this.context = context;
    }
}
