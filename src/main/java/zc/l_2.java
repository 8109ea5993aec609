package zc;

import kotlin.jvm.functions.Function0;

/** R8's short name of Kotlin's lazy value (what lazy {} builds), as its callers construct it. */
public final class l_2<T> extends kotlincore.LazyValue2<T> implements e_2<T> {
    public l_2(Function0<? extends T> initializer) {
        super(initializer);
    }
}
