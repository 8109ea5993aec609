/*
 * Launches MainActivity from the launcher intent with the language stored as fr and the first-run
 * currency choice already marked, then waits until the stored language reads en and the activity
 * holds an interstitial ad. The teardown destroys any launched activity and closes and clears the
 * shared database instance.
 */
package app.pelledor;

import static app.pelledor.StartAppTest.launch;
import static app.pelledor.StartAppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import app.pelledor.data.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void startupChecksThePurchasesAndAnUnpaidUserGetsTheFreeTierWithAds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // A stored Pro tier ("fr", permanent) that the store does not confirm.
        prefs.edit().putString("language", "fr").putBoolean("primary_curr_selected", true).commit();
        controller = launch();
        // waitFor stops after five seconds without failing, so the two asserts below are what fail
        // the test when the change never comes.
        waitFor(() -> "en".equals(prefs.getString("language", null)) && controller.get().interstitialAd != null);
        assertEquals("en", prefs.getString("language", null));
        assertNotNull(controller.get().interstitialAd);
    }
}
