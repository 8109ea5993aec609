package work;

import com.google.android.gms.common.internal.Preconditions;

/** R8's short name of Play services' argument check, as its callers use it. */
public final class c0_2 {
    private c0_2() {
    }

    public static String u(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static void t(String message) {
        Preconditions.checkMainThread(message);
    }
}
