package reflect;

import kotlin.reflect.KClass;

/** Kotlin's Reflection.getOrCreateKotlinClass (md.u_2.a), under the name its callers here use. */
public final class KClassFactory {
    private KClassFactory() {
    }

    public static KClass kotlinClassOf(Class cls) {
        return md.u_2.a(cls);
    }
}
