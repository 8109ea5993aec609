package dc;

/** Kotlin's Result helpers under the names their callers use. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
