// Stand-in for kotlinx-coroutines' internal exception-constructor cache (ExceptionsConstructor),
// which the served library keeps internal: the copier of a Throwable class, for TypeCache kind 0.
package typecache;

import kotlin.jvm.functions.Function1;

public final class ThrowableConstructors {
    private ThrowableConstructors() {
    }

    /** A function copying an exception of the type with its message and cause, or giving null. */
    public static Function1<Throwable, Throwable> create(Class<? extends Throwable> type) {
        return e -> {
            try {
                return type.getConstructor(String.class, Throwable.class).newInstance(e.getMessage(), e);
            } catch (ReflectiveOperationException | RuntimeException failed) {
                return null;
            }
        };
    }
}
