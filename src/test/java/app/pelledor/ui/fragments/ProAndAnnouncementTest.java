/*
 * Drives MainActivity under Robolectric through the Pro screen and its purchase flow, the daily
 * interstitial rule and the announcement JSON served from the local server's folder. Each test
 * prepares its input before start() launches the activity: preferences, an owned purchase, or the
 * announcement file. The tests then poll the main looper through the StartAppTest helpers. close()
 * undoes the state the tests share: the announcement file, the activity, the AppDatabase singleton
 * and AnalyticsHolder.instance. This keeps one test's data out of the next.
 */
package app.pelledor.ui.fragments;

import static app.pelledor.StartAppTest.launch;
import static app.pelledor.StartAppTest.settle;
import static app.pelledor.StartAppTest.visibleTexts;
import static app.pelledor.StartAppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import com.android.billingclient.api.TestPurchases;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** Pro plans and the store's answer, and the remote announcement, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProAndAnnouncementTest {
    ActivityController<MainActivity> controller;
    /**
     * The app reads this file from the local server at start, so tests write it before start().
     * close() deletes it so a later test does not see it.
     */
    File announcement = new File(localserver.LocalServer.get().folder(), "config.example/bd.json");

    @After
    public void close() throws Exception {
        Files.deleteIfExists(announcement.toPath());
        if (controller != null) controller.pause().stop().destroy();
        // The singleton is closed and then nulled so the next test's getInstance builds a fresh
        // database instead of returning this closed one.
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
        // Cleared so the next test's launch does not reuse this test's analytics holder.
        analytics.AnalyticsHolder.instance = null;
    }

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    MainActivity start() {
        // Written with commit(), which is synchronous, so the value is stored before launch()
        // builds the activity.
        prefs().edit().putBoolean("primary_curr_selected", true).commit();
        controller = launch();
        return controller.get();
    }

    /** Two reports, then the reports tab's add button. */
    void addThirdReport(MainActivity activity) {
        // Both rows are written straight to SQL with the same pos of 1, which brings the count to
        // two. The add click below is then the third report, which is where the free tier's limit
        // applies.
        SupportSQLiteDatabase db = AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
        for (String name : new String[] {"Home", "Trips"}) {
            db.execSQL("INSERT INTO reports (pos, name, a_range, a_range_offset, range_start, range_end, income, expense, all_labels, filters_hash) VALUES (1, ?, 3, 0, 0, 0, 0, 0, 0, '')", new Object[] {name});
        }
        activity.findViewById(R.id.reportsFragment).performClick();
        waitFor(() -> activity.findViewById(R.id.fab_add) != null);
        activity.findViewById(R.id.fab_add).performClick();
        settle();
    }

    long reports(MainActivity activity) {
        // COUNT(*) always yields one row, so moveToFirst finds it even on an empty table. Tests
        // read this count to tell whether an add click created a row.
        try (android.database.Cursor c = AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase().query("SELECT COUNT(*) FROM reports")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProScreenListsThePlansAndABuyEndsUnpaidWithTheLimitKept() {
        MainActivity activity = start();
        activity.findViewById(R.id.manageFragment).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_premium) != null);
        activity.findViewById(R.id.ll_premium).performClick();
        // Prices arrive from the billing client after the screen opens, so the wait targets the
        // last price shown and not just the view's existence.
        waitFor(() -> activity.findViewById(R.id.txt_permanent_price) != null && text(activity, R.id.txt_permanent_price).equals("$29.99"));
        assertEquals("$1.99", text(activity, R.id.txt_monthly_price));
        assertEquals("$14.99", text(activity, R.id.txt_yearly_price));
        assertEquals("$29.99", text(activity, R.id.txt_permanent_price));
        waitFor(() -> text(activity, R.id.txt_purchase_state).equals("You are on the free plan."));
        assertEquals("You are on the free plan.", text(activity, R.id.txt_purchase_state));

        activity.findViewById(R.id.ll_yearly).performClick();
        // launchedFlows counts the purchase flows started on activity.billingClient. One click on
        // the yearly plan must start exactly one flow.
        waitFor(() -> TestPurchases.launchedFlows(activity.billingClient) == 1);
        assertEquals(1, TestPurchases.launchedFlows(activity.billingClient));
        // The store stand-in answers unpaid: the flow ends and the free tier stays.
        settle();
        // After the unpaid answer, purchaseLaunched is reset and "language" keeps "en". The
        // owned-plan test below expects "fr" in that key.
        assertFalse(activity.purchaseLaunched);
        assertEquals("en", prefs().getString("language", "en"));

        // Back leaves the Pro screen. The third add must then still hit the limit dialog and leave
        // the count at two.
        activity.onBackPressed();
        addThirdReport(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("Reports limit"));
        assertEquals(2, reports(activity));
    }

    @Test
    public void aFreeUserSeesTheInterstitialOnAChangeOfScreenAtMostOnceADay() {
        // With today already stored as the last show, the first change of screen must leave the
        // loaded ad unshown, so interstitialAd stays non-null.
        String today = java.time.LocalDate.now().toString();
        prefs().edit().putString("last_inters_show", today).commit();
        MainActivity activity = start();
        waitFor(() -> activity.interstitialAd != null);
        activity.findViewById(R.id.reportsFragment).performClick();
        settle();
        assertTrue(activity.interstitialAd != null);

        // Moving the stored date to yesterday allows a show. The next change of screen consumes
        // the ad, nulls it and writes today's date back.
        prefs().edit().putString("last_inters_show", java.time.LocalDate.now().minusDays(1).toString()).commit();
        activity.findViewById(R.id.manageFragment).performClick();
        waitFor(() -> activity.interstitialAd == null && !activity.interstitialShowing);
        assertEquals(today, prefs().getString("last_inters_show", null));
        assertFalse(activity.interstitialShowing);
    }

    @Test
    public void anOwnedPlanStoresTheTierStopsAdsAndLiftsTheReportLimit() throws Exception {
        // The purchase is recorded before start() so the app's purchase check at launch finds it.
        TestPurchases.own(RuntimeEnvironment.getApplication(), "pro_permanent");
        MainActivity activity = start();
        waitFor(() -> "fr".equals(prefs().getString("language", null)));
        assertEquals("fr", prefs().getString("language", null));
        // An owned plan means no interstitial is loaded at all.
        assertNull(activity.interstitialAd);
        addThirdReport(activity);
        waitFor(() -> reports(activity) == 3);
        assertEquals(3, reports(activity));
    }

    @Test
    public void aServedAnnouncementShowsItsDialogWhoseActionOpensTheLink() throws Exception {
        announcement.getParentFile().mkdirs();
        // tl and mg hold the texts the dialog must show, and lk holds the URL the positive action
        // must open. The other keys are passed as given.
        Files.write(announcement.toPath(), "{\"sm\":true,\"tl\":\"News\",\"mg\":\"A new version\",\"bn\":\"n1\",\"lk\":\"https://news.example/v2\",\"fc\":false}".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = start();
        // A 10 s limit is used because the announcement is fetched from the local server after
        // launch.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("News"), 10_000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(dialog).contains("A new version"));
        dialog.findViewById(R.id.txt_positive).performClick();
        settle();
        // The action starts an activity whose data string is exactly the lk value.
        assertEquals("https://news.example/v2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(FirebaseAnalytics.getInstance(activity).getLoggedEvents().toString().contains("bd_mg_action"));
    }

    @Test
    public void aMalformedAnnouncementShowsNoDialog() throws Exception {
        announcement.getParentFile().mkdirs();
        // The JSON is cut off after the title, so parsing fails. The app logs bd_load_failed and
        // must not show a dialog.
        Files.write(announcement.toPath(), "{\"sm\":true,\"tl\":\"News\"".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = start();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        waitFor(() -> analytics.getLoggedEvents().toString().contains("bd_load_failed"), 10_000);
        assertTrue(analytics.getLoggedEvents().toString().contains("bd_load_failed"));
        // A null latest dialog means no dialog of any kind was shown during this start.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
