package kotlincore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A lazy value built from its initializer, as Kotlin's lazy {} builds it. */
public class LazyValue2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public LazyValue2(Function0<? extends T> initializer) {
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
