package arrays;

import kotlin.collections.ArraysKt;

/** Helpers under the names their callers use; each hands on to the library's call. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
