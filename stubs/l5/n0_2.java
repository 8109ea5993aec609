// Stand-in for Google Mobile Ads internals (its utilities under their R8 name): the SDK is not served here,
// so what its calls compute is not available.
package l5;

import android.net.Uri;

public final class n0_2 {
    /** The shared utility instance. */
    public static final j0_2 i = new j0_2();

    public static Object i(Uri uri) {
        throw new UnsupportedOperationException("Google Mobile Ads is not served");
    }
}
