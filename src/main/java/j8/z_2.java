package j8;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8's short names of Kotlin's listOf and datatransport's log tag, as their callers use them. */
public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> O(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** datatransport's Logging.getTag (the library isn't served): its log tags carry this prefix. */
    public static String F(String tag) {
        return "TRuntime." + tag;
    }
}
