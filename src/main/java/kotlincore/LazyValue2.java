package kotlincore;

import kotlin.jvm.functions.Function0;

/** A lazy value built from its initializer, as Kotlin's lazy {} builds it (zc.l_2 under this name). */
public class LazyValue2<T> extends zc.l_2<T> {
    public LazyValue2(Function0<? extends T> initializer) {
        super(initializer);
    }
}
