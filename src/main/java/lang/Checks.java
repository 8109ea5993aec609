package lang;

import kotlin.jvm.internal.Intrinsics;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
