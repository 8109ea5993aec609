package scopes;

import coroutines.PatchSink;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope(context) under the name the merged helpers call. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static CoroutineScope createScope(PatchSink dispatcher) {
        return ScopeFactory.create(dispatcher.context);
    }
}
