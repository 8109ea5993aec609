/*
 * Holds one shared read-only empty list, created once when the class loads.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin's empty list. */
public final class SharedEmptyList {
    private SharedEmptyList() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
