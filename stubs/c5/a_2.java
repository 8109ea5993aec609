// Stand-in for Google Mobile Ads' AdManagerAdRequest under R8's name: the SDK is not served here.
package c5;

import com.google.android.gms.ads.AdRequest;

public final class a_2 extends AdRequest {
    private a_2(Builder builder) {
        super(builder);
    }
}
