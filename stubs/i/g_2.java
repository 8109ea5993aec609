// Stand-in for a Google Mobile Ads internal Runnable under R8's name (merged; id 12 loads a rewarded
// ad with the given context, ad unit id, request and callback). The SDK is not served here.
package i;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbwq;

public final class g_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final Object d;
    private final int id;

    public g_2(Object a, Object b, Object c, Object d, int id, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 12:
                new zzbwq((Context) a, (String) b).zza((AdRequest) c, (AdLoadCallback) d);
                break;
            default:
                throw new IllegalStateException("no case " + id);
        }
    }
}
