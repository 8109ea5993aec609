package ad;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** R8's short names of Kotlin's collection functions, as its callers use them. */
public final class n_2 {
    private n_2() {
    }

    public static <T> T H0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> Set<T> f1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
