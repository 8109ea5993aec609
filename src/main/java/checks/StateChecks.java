package checks;

import dagger.hilt.internal.Preconditions;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
