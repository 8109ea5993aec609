// Stand-in for Google Mobile Ads internals (a signals source under its R8 name): the SDK is not served here.
package i5;

import android.content.Context;

/** a holds the SDK's version, d the context. */
public final class m_2 {
    public final Version a;
    public final Context d;

    public m_2(Version a, Context d) {
        this.a = a;
        this.d = d;
    }

    /** The SDK's version: zza its name. */
    public static final class Version {
        public final String zza;

        public Version(String zza) {
            this.zza = zza;
        }
    }
}
