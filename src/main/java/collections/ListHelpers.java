package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's firstOrNull under the name its callers use. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object firstItemOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
