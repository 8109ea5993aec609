package app.pelledor.ext;

import kotlin.ResultKt;

/** The coroutine runtime's helpers under the name the compiled collectors call. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
