package util;

/** String building helpers under the names their callers use. */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static StringBuilder builder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /** Kotlin's parameter check, as R8 left it for an enum argument. */
    public static void checkEnumArgument(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** An element of a descriptor that has none of the names it should have. */
    public static void fail(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
