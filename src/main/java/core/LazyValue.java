package core;

import kotlin.jvm.functions.Function0;

/** The lazy value of zc.l_2, under the name its callers here use. */
public final class LazyValue<T> extends kotlincore.LazyValue2<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
