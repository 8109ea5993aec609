package j8;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8's short name of Kotlin's listOf, as its callers use it. */
public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> O(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
