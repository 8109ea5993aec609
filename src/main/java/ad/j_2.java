package ad;

import kotlin.collections.ArraysKt;

/** R8's short name of Kotlin's array getOrNull, as its callers use it. */
public final class j_2 {
    private j_2() {
    }

    public static <T> T E0(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
