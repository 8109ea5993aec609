/*
 * Holds one shared read-only empty map, created once at class load.
 */
package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

/** kotlin's empty map. */
public final class SharedEmptyMap {
    private SharedEmptyMap() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
}
