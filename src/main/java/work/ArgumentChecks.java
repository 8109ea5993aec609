package work;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' argument check under the name its callers use. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
