/*
 * Full-screen callbacks that update MainActivity's interstitial state. After a dismissal the
 * callback also stores today's local date, formatted as yyyy-MM-dd, under last_inters_show in the
 * activity's prefs, so that preference holds the date of the last completed showing.
 */
package app.pelledor.billing;

import android.content.SharedPreferences;

import app.pelledor.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Full-screen callbacks for the interstitial. A failed show and a dismissal both clear the held
 * ad so it is not reused, and both reset the showing flag.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        mainActivity.interstitialShowing = false;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        SharedPreferences pref = mainActivity.prefs;
        // With prefs unset the method throws here, before the showing flag is reset.
        if (pref == null) {
            dc.d0_2.i0("prefs");
            throw null;
        }
        SharedPreferences.Editor editor = pref.edit();
        LocalDate today = LocalDate.now();
        dc.d0_2.j(today, "now()");
        // A fixed locale keeps the stored text independent of the device's locale settings.
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
        String formatted = today.format(pattern);
        dc.d0_2.j(formatted, "format(DateTimeFormatter\u2026n(DATE_PATTERN, ENGLISH))");
        editor.putString("last_inters_show", formatted);
        // apply updates the in-memory prefs at once and writes to disk asynchronously.
        editor.apply();
        mainActivity.interstitialShowing = false;
    }
}
