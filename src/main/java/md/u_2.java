package md;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** R8's short name of Kotlin's Reflection, as the screens name their view model's class. */
public final class u_2 {
    private u_2() {
    }

    public static KClass a(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
