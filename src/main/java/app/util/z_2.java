package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8's short names of Kotlin's listOf, as its callers use them. */
public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> N(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> O(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
