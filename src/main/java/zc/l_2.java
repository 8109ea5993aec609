package zc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * R8's short name of Kotlin's lazy value (what lazy {} builds), as its callers construct it. The
 * lazy values under the other names (kotlincore.LazyValue2 and its subclasses) extend it.
 */
public class l_2<T> implements e_2<T> {
    private final Lazy<T> lazy;

    public l_2(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
