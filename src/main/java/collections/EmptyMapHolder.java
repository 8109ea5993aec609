package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map under the name its callers use. */
public final class EmptyMapHolder {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
