package be;

import okio.Path;

/** Stand-in for okio's internal ResourceFileSystem.Companion (R8's be.a_2): a is keepPath. */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
