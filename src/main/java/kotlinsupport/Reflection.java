package kotlinsupport;

import kotlin.reflect.KClass;

/** Kotlin's Reflection.getOrCreateKotlinClass (md.u_2.a), under the name its callers here use. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        return md.u_2.a(cls);
    }
}
