package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's getValue under the name its callers use. */
public final class MapHelpers {
    private MapHelpers() {
    }

    public static Object requireValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
