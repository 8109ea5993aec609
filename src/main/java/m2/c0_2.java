package m2;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' Preconditions.checkNotNull under the minified name the FIDO model classes call. */
public final class c0_2 {
    private c0_2() {
    }

    public static <T> T x(T value) {
        return Preconditions.checkNotNull(value);
    }
}
