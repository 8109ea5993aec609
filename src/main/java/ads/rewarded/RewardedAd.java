/*
 * Loads a rewarded ad. The AdRequest overload checks its arguments and then either hands the load
 * to a background task or starts it directly. The a_2 overload always throws. Subclasses supply
 * getResponseInfo and show.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import b5.r_2;
import b5.t_2;

import c5.a_2;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbdi;
import com.google.android.gms.internal.ads.zzbwq;
import com.google.android.gms.internal.ads.zzbzp;

import j5.v_2;

import work.c0_2;

public abstract class RewardedAd {
    public abstract t_2 getResponseInfo();
    public abstract void show(Activity activity, r_2 fullScreenContentCallback);

    // Always throws; the message depends only on whether an ad unit id was given.
    public static void load(Context context, String adUnitId, a_2 adManagerRequest, RewardedAdLoadCallback loadCallback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (adUnitId != null) throw new NullPointerException("AdManagerAdRequest cannot be null.");
        throw new NullPointerException("AdUnitId cannot be null.");
    }

    /**
     * Null checks run in parameter order, so only the first null argument is reported. For
     * example, a null context and a null adUnitId together report the context.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (adUnitId == null) throw new NullPointerException("AdUnitId cannot be null.");
        if (adRequest == null) throw new NullPointerException("AdRequest cannot be null.");
        if (loadCallback == null) throw new NullPointerException("LoadCallback cannot be null.");
        // Reached only after all four null checks pass, so a null argument is reported before this
        // call runs.
        c0_2.t("#008 Must be called on the main UI thread.");
        zzbbr.zza(context);
        // Both flags must read true to take the background path. If either is false, the load
        // starts through zzbwq on the calling thread.
        if (((Boolean) zzbdi.zzl.zze()).booleanValue() && ((Boolean) v_2.d.c.zzb(zzbbr.zzkc)).booleanValue()) {
            // The i.g_2 task gets the same four arguments plus the constants 12 and 0, and is
            // passed to zzbzp.zzb.execute rather than run here.
            zzbzp.zzb.execute(new i.g_2(context, adUnitId, adRequest, loadCallback, 12, 0));
        } else {
            new zzbwq(context, adUnitId).zza(adRequest, loadCallback);
        }
    }
}
