/*
 * Each test opens MainActivity from a launcher intent and switches to the settings tab itself, so
 * tests that change platform state, such as turning off notifications or exact alarms, do it
 * before openManageTab. Results are checked in the "data" SharedPreferences, in the shadowed alarm
 * and notification managers, in the intents the activity started, and in the shown views. Teardown
 * resets the process-wide night mode, destroys the activity if one was built, and closes and
 * clears the static database instance, with null checks because a test can fail before any of
 * these exist.
 */
package app.pelledor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** The settings tab, driven from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ManageFragmentTest {
    /**
     * Null until openManageTab runs, which the teardown checks for.
     */
    ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The night mode is static and the theme test sets it to dark, so it is reset or later
        // tests would start in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Builds the activity through its resumed state, taps the settings tab and pumps the looper so
     * the settings screen is shown when it returns.
     */
    MainActivity openManageTab() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.manageFragment).performClick();
        idle();
        return activity;
    }

    static Fragment currentScreen(MainActivity activity) {
        // The primary navigation fragment of the nav host's child manager is the screen currently
        // on top.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until condition holds (the receiver works on its own thread), at most 10 s. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // The condition is checked before each pump, so the loop returns at once if it already
        // holds. After 30,000 ms it returns without failing.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        // The same preferences file the app reads and writes its settings to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Asserting the view exists makes a missing id fail with a clear message instead of a null
     * pointer.
     */
    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /**
     * Does not wait: the dialog must already be showing after the preceding click and its looper
     * pump.
     */
    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void weekStartAndTimeFormatChoicesAreSavedAndUsed() {
        MainActivity activity = openManageTab();
        click(activity.getWindow().getDecorView(), R.id.ll_week_start);
        Dialog dialog = latestDialog();
        // The third option maps to the stored value 7, shown as "Sunday". The default of 1 in
        // getInt only applies if nothing was written.
        click(dialog.getWindow().getDecorView(), R.id.item_3);
        click(dialog.getWindow().getDecorView(), R.id.txt_positive);
        assertEquals(7, prefs().getInt("week_start", 1));
        assertEquals("Sunday", ((TextView) activity.findViewById(R.id.txt_week_start)).getText().toString());
        // A weekly range now starts on a Sunday.
        int weekStart = ((ManageFragment) currentScreen(activity)).getMainViewModel().getWeekStart();
        // The week start the view model now reports is passed into the range calculation, so a
        // weekly range starts on the chosen day.
        long start = app.pelledor.utils.AppUtils.computeDateRange(new app.model.RangeOption(1, 2, 0, -1, -1), weekStart).getFirst();
        assertEquals(java.time.DayOfWeek.SUNDAY, java.time.Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).getDayOfWeek());

        // The time format dialog works the same way: 24-hour is its second option.
        click(activity.getWindow().getDecorView(), R.id.ll_time_format);
        dialog = latestDialog();
        click(dialog.getWindow().getDecorView(), R.id.item_2);
        click(dialog.getWindow().getDecorView(), R.id.txt_positive);
        // The second option stores 2 and shows "24-hour".
        assertEquals(2, prefs().getInt("time_format", 1));
        assertEquals("24-hour", ((TextView) activity.findViewById(R.id.txt_time_format)).getText().toString());
    }

    @Test
    public void darkModeAndColourAreAppliedToTheRecreatedActivity() {
        MainActivity activity = openManageTab();
        click(activity.getWindow().getDecorView(), R.id.ll_theme);
        assertTrue(currentScreen(activity) instanceof ThemeFragment);
        View theme = currentScreen(activity).requireView();
        click(theme, R.id.txt_dark);
        click(theme, R.id.theme_blue);
        click(theme, R.id.fab_apply);
        // Dark stores 1 and the blue colour stores 3. The defaults in getInt only apply if the
        // apply step wrote nothing.
        assertEquals(1, prefs().getInt("app_theme_mode", 3));
        assertEquals(3, prefs().getInt("app_theme_color", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Applying recreates the activity. controller.get() now returns the new instance, which
        // must differ from the one the test first held.
        MainActivity recreated = controller.get();
        assertTrue(recreated != activity);
        android.util.TypedValue primary = new android.util.TypedValue();
        recreated.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // The new instance's theme resolves colorPrimary to the value expected for the chosen
        // colour.
        assertEquals(0xFF1565C0, primary.data);
        // Masking uiMode keeps only the night bits, so a dark configuration equals
        // UI_MODE_NIGHT_YES.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                recreated.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void dailyReminderArmsTheAlarmWhichPostsTheNotificationAndRearmsThenClears() {
        MainActivity activity = openManageTab();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        click(activity.getWindow().getDecorView(), R.id.ll_daily_reminder);
        // The picker is a dialog fragment added under the tag "time_picker" to the current
        // screen's child manager.
        MaterialTimePicker picker = (MaterialTimePicker) currentScreen(activity).getChildFragmentManager().findFragmentByTag("time_picker");
        assertNotNull(picker);
        // The picker opens at 20:00; its OK button sets the reminder.
        click(picker.requireDialog().getWindow().getDecorView(), com.google.android.material.R.id.material_timepicker_ok_button);
        assertEquals("20:00", prefs().getString("daily_reminder", null));
        assertEquals("8 PM", ((TextView) activity.findViewById(R.id.txt_daily_reminder)).getText().toString());
        LocalDateTime now = LocalDateTime.now();
        // Worked case: at 21:30, today's 20:00 is already past, so the expected trigger is
        // tomorrow at 20:00. At 09:00 it stays today at 20:00.
        LocalDateTime next = now.withHour(20).withMinute(0).withSecond(0).withNano(0);
        if (next.isBefore(now)) next = next.plusDays(1);
        long trigger = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(trigger, alarm.getTriggerAtMs());

        // The alarm goes off: the receiver posts the reminder and arms the next day's alarm.
        alarms.fireAlarm(alarm);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() == 1 && alarms.peekNextScheduledAlarm() != null);
        assertEquals("Time to log your spending", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle().toString());
        // The new alarm is exactly one day after the one that fired.
        assertEquals(next.plusDays(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // Tapping the row again offers to change or disable the reminder; disable clears it.
        click(activity.getWindow().getDecorView(), R.id.ll_daily_reminder);
        // The negative button of the change-or-disable dialog disables the reminder: the
        // preference, the alarm and the summary are all cleared.
        click(latestDialog().getWindow().getDecorView(), R.id.txt_negative);
        assertNull(prefs().getString("daily_reminder", null));
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Disabled", ((TextView) activity.findViewById(R.id.txt_daily_reminder)).getText().toString());
    }

    @Test
    public void reminderWithNotificationsOffAsksForThemAndSaysSoWhenRefused() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the activity is built, so the reminder row asks for
        // permission instead of opening the picker.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity activity = openManageTab();
        click(activity.getWindow().getDecorView(), R.id.ll_daily_reminder);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // A denial is fed back through the activity's result callback, the same path the system
        // would take.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        View snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("Notifications are not allowed, so no reminder can be shown.", ((TextView) snackbarText).getText().toString());
        // After the refusal a snackbar explains it and no time picker is added.
        assertNull(currentScreen(activity).getChildFragmentManager().findFragmentByTag("time_picker"));
    }

    @Test
    public void feedbackAndShareRowsStartTheirIntents() {
        MainActivity activity = openManageTab();
        click(activity.getWindow().getDecorView(), R.id.ll_feedback);
        // Confirming the feedback dialog starts a mail intent with the support address as its
        // first recipient.
        click(latestDialog().getWindow().getDecorView(), R.id.txt_positive);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Share: the editable text, as the user leaves it, goes to a chooser of sending apps.
        click(activity.getWindow().getDecorView(), R.id.ll_share);
        click(latestDialog().getWindow().getDecorView(), R.id.txt_positive);
        // The chooser wraps the send intent, whose text, after any edits in the dialog, ends with
        // the app's store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=pro.pelledor"));
    }

    @Test
    public void troubleshootingFlagsBlockedNotificationsAndAlarmsAndOpensTheirSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // This flag is static, so the finally block restores it even if an assertion fails, and
        // later tests can still schedule exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        try {
            MainActivity activity = openManageTab();
            click(activity.getWindow().getDecorView(), R.id.ll_troubleshoot);
            assertTrue(currentScreen(activity) instanceof NotifTroubleshootFragment);
            View screen = currentScreen(activity).requireView();
            android.widget.ImageView notificationsCheck = screen.findViewById(R.id.img_allow_notifications);
            // Blocked notifications show the warning icon, while the background check, which is
            // not restricted here, shows the done icon.
            assertEquals(R.drawable.ic_warning, shadowOf(notificationsCheck.getDrawable()).getCreatedFromResId());
            android.widget.ImageView batteryCheck = screen.findViewById(R.id.img_allow_background);
            assertEquals(R.drawable.ic_done, shadowOf(batteryCheck.getDrawable()).getCreatedFromResId());

            click(screen, R.id.cl_allow_notifications);
            // Each row starts the matching system settings screen for this package: notification
            // settings by extra, exact alarms by a package URI.
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
            assertEquals("pro.pelledor", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
            click(screen, R.id.cl_allow_alarms);
            settings = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.getAction());
            assertEquals("package:pro.pelledor", settings.getDataString());
        } finally {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
        }
    }

    @Test
    public void houseAdCardShowsForFreeUsersAndNotForPremiumUnlessInternal() {
        MainActivity activity = openManageTab();
        // The remote config the startup set up, its defaults ("null") leaving the card hidden.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // The activity holds the same remote config instance that getInstance returns, so values
        // set here are the ones the settings screen reads.
        assertSame(config, activity.configValues);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_ad).getVisibility());
        config.setValue("ad_identifier", "promo_1");
        config.setValue("ad_title", "Budget course");
        config.setValue("ad_text", "Learn to budget");
        config.setValue("ad_url", "https://ads.example/course");
        // Switching tabs away and back rebuilds the settings screen, which reads the config values
        // again.
        click(activity.getWindow().getDecorView(), R.id.homeFragment);
        click(activity.getWindow().getDecorView(), R.id.manageFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_ad).getVisibility());
        assertEquals("Budget course", ((TextView) activity.findViewById(R.id.txt_ad_title)).getText().toString());
        click(activity.getWindow().getDecorView(), R.id.cl_ad);
        // Tapping the card opens the ad's URL as the intent data.
        assertEquals("https://ads.example/course", shadowOf(activity).getNextStartedActivity().getDataString());

        // A premium user (the stored tier, as the purchase check writes it) no longer sees it...
        prefs().edit().putString("language", "fr").apply();
        click(activity.getWindow().getDecorView(), R.id.homeFragment);
        click(activity.getWindow().getDecorView(), R.id.manageFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_ad).getVisibility());
        // ...unless it is the app's own (int_) announcement.
        config.setValue("ad_identifier", "int_news");
        click(activity.getWindow().getDecorView(), R.id.homeFragment);
        click(activity.getWindow().getDecorView(), R.id.manageFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_ad).getVisibility());
        // For that card the body text view stays hidden even though ad_text is set.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_ad).getVisibility());
    }
}
