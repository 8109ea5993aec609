package helpers;

import kotlin.ResultKt;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
