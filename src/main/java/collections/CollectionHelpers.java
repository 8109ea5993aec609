package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin's first(), under the names the merged helpers call. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object firstElement(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstItem(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }
}
