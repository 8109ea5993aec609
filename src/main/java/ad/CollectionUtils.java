/*
 * Static forwards to Kotlin's CollectionsKt: contains over any Iterable, and plus, which copies
 * the joined result into a new ArrayList.
 */
package ad;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the names their callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean contains(Iterable<?> iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static ArrayList plus(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }
}
