package runtime;

import kotlin.reflect.KClass;

/** Kotlin's Reflection.getOrCreateKotlinClass (md.u_2.a), under the name its callers here use. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static KClass of(Class cls) {
        return md.u_2.a(cls);
    }
}
