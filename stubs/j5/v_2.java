// Stand-in for Google Mobile Ads internals under R8's names (zzba, the client's holder): d is the
// instance, c its flag reader. The SDK is not served here.
package j5;

import com.google.android.gms.internal.ads.zzbbp;

public final class v_2 {
    public static final v_2 d = new v_2();

    public final zzbbp c = new zzbbp();

    private v_2() {
    }
}
