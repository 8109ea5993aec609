package ad;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's addAll under the name its callers use. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static boolean addAllTo(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
