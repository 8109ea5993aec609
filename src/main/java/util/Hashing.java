package util;

import androidx.core.util.ObjectsCompat;

/** ObjectsCompat's hash under the name its callers use. */
public final class Hashing {
    private Hashing() {
    }

    public static int hash(Object... values) {
        return ObjectsCompat.hash(values);
    }
}
