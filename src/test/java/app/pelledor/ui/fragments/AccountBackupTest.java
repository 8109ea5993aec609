/*
 * Drives the account and backup screen from the app's start. It covers signing in to Google Drive
 * and backing up to and restoring from it, and backing up to and restoring from a local file
 * through the document picker. It also covers scheduling the automatic backup through WorkManager
 * and refusing a file that is not a backup. Before each test a system property points the app's
 * Drive client at a local server, and every Drive folder is deleted. openAccount reaches the
 * screen; pickOption, answerPicker and signIn answer the sheets, pickers and sign-in activity it
 * starts, and drive() and driveBackups read Drive back to check the outcome.
 */
package app.pelledor.ui.fragments;

import static app.pelledor.ui.fragments.ManageFragmentTest.currentScreen;
import static app.pelledor.ui.fragments.ManageFragmentTest.idle;
import static app.pelledor.ui.fragments.ManageFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.slider.Slider;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import pro.pelledor.R;

/** The account and backup screen's jobs, from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w420dp-h900dp")
public class AccountBackupTest {
    /**
     * Holds the local backup files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ActivityController<MainActivity> controller;

    @Before
    public void firstRunDone() {
        // Marks the primary-currency choice done before any launch.
        ManageFragmentTest.prefs().edit().putBoolean("primary_curr_selected", true).commit();
        // The app's Drive client talks to the local Drive of stubs/.
        System.setProperty("pelledor.drive.rootUrl", localserver.LocalServer.driveRootUrl());
        // Each test starts with an empty Drive: a folder goes with the files in it.
        try {
            // Listing uses a fresh token-bearing client from drive(); a failure is rethrown
            // unchecked because the setup method declares no checked exceptions.
            for (com.google.api.services.drive.model.File file : drive().files().list()
                    .setQ("mimeType = 'application/vnd.google-apps.folder'").execute().getFiles()) {
                drive().files().delete(file.getId()).execute();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void close() {
        // The checks allow for a test that failed before launching or before the database was
        // created.
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Returns the activity once the account screen is current and has its view.
     */
    MainActivity openAccount() {
        controller = app.pelledor.StartAppTest.launch();
        MainActivity activity = controller.get();
        // Waits for the four seeded assets; the && keeps count from running while INSTANCE is
        // still null.
        waitFor(() -> AppDatabase.INSTANCE != null && count("SELECT COUNT(*) FROM assets") == 4);
        activity.findViewById(R.id.manageFragment).performClick();
        // Idling lets the move to the Manage screen finish so its account-and-backup row exists
        // before it is clicked.
        idle();
        activity.findViewById(R.id.ll_account_and_backup).performClick();
        waitFor(() -> currentScreen(activity) instanceof AccountFragment && currentScreen(activity).getView() != null);
        return activity;
    }

    /**
     * Opens the current instance's readable database on each call, and try-with-resources closes
     * the cursor. It needs INSTANCE to be set and the query to return a row.
     */
    static long count(String sql) {
        try (Cursor c = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Depth-first exact-text search with no visibility check; returns null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an option of the backup options sheet, once it shows. */
    static void pickOption(int option) {
        // Waits until the latest dialog is showing and contains the option, so the sheet opened by
        // the caller's tap is in place.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(option) != null);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
    }

    /** Answers the document picker that the screen started with the file. */
    static void answerPicker(MainActivity activity, String action, File file) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // peek only checks the queue, while get removes the intent from it, so a later call sees
        // the next started activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The action tells a save picker, ACTION_CREATE_DOCUMENT, from an open picker,
        // ACTION_OPEN_DOCUMENT.
        assertEquals(action, started.intent.getAction());
        // The answer carries a file: URI of the temporary file and is delivered as RESULT_OK to
        // the request that started the picker.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Signs in as the sign-in screen's test account, with Drive on the local server. */
    static void signIn(MainActivity activity) {
        activity.findViewById(R.id.txt_sign_in).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The started sign-in intent is run as a real SignInHubActivity, and its recorded result
        // code and data are handed back to the screen's activity as the answer to that request.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // A non-empty email field marks the sign-in as applied.
        waitFor(() -> ((TextView) activity.findViewById(R.id.txt_email)).getText().length() > 0);
    }

    /** The names of the backups on the local Drive, oldest first. */
    static java.util.List<String> driveBackups() throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Folders are filtered out, so only backup files are listed, and only each file's id and
        // name are fetched.
        for (com.google.api.services.drive.model.File file : drive().files().list().setQ("mimeType != 'application/vnd.google-apps.folder'")
                .setOrderBy("createdTime").setFields("files(id, name)").execute().getFiles()) {
            names.add(file.getName());
        }
        return names;
    }

    static com.google.api.services.drive.Drive drive() throws Exception {
        // A token for the sign-in test account with the drive.file scope is issued by the local
        // server. Each request carries it as a Bearer header, and the root URL sends the calls to
        // that server.
        String token = localserver.LocalServer.get().issueToken(SignInHubActivity.TEST_ACCOUNT_EMAIL, "https://www.googleapis.com/auth/drive.file");
        return new com.google.api.services.drive.Drive.Builder(new com.google.api.client.http.javanet.NetHttpTransport(),
                new com.google.api.client.json.gson.GsonFactory(), request -> request.getHeaders().setAuthorization("Bearer " + token))
                .setRootUrl(localserver.LocalServer.driveRootUrl()).setApplicationName("test").build();
    }

    @Test
    public void signsInBacksUpToDriveAndRestoresTheListedBackup() throws Exception {
        MainActivity activity = openAccount();
        signIn(activity);
        assertEquals(SignInHubActivity.TEST_ACCOUNT_EMAIL, ((TextView) activity.findViewById(R.id.txt_email)).getText().toString());

        activity.findViewById(R.id.txt_backup).performClick();
        pickOption(R.id.txt_google_drive);
        // last_drive_backup is read with a default of 0, so any stored backup time ends the wait.
        waitFor(() -> ManageFragmentTest.prefs().getLong("last_drive_backup", 0) != 0);
        assertEquals(1, driveBackups().size());

        SupportSQLiteDatabase db = AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        // Added after the backup, which holds no transactions, so restoring it must bring the
        // count back to 0.
        db.execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, 1000, NULL, 500, 'Taxi')");
        activity.findViewById(R.id.txt_restore).performClick();
        pickOption(R.id.txt_google_drive);
        // The backups sheet lists the Drive backup; a tap asks, then restores it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), driveBackups0()) != null);
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), driveBackups0());
        ((View) row.getParent()).performClick();
        idle();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM transactions") == 0);
        assertEquals(0L, count("SELECT COUNT(*) FROM transactions"));

        // Signing out, once confirmed, shows the sign-in again.
        activity.findViewById(R.id.img_sign_out).performClick();
        idle();
        // The latest dialog is the sign-out confirmation opened by the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        waitFor(() -> activity.findViewById(R.id.txt_sign_in).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_sign_in).getVisibility());
    }

    /**
     * Wraps the checked exception of driveBackups so the count can be used inside a waitFor
     * condition.
     */
    static int driveBackupCount() {
        try {
            return driveBackups().size();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Name of the oldest backup; with no backups get(0) throws, and that exception is rethrown
     * unchecked.
     */
    static String driveBackups0() {
        try {
            return driveBackups().get(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void backsUpToAFileAndRestoresIt() throws Exception {
        MainActivity activity = openAccount();
        // An empty temporary file that the save picker's answer points at; a non-zero length
        // afterwards shows the backup was written into it.
        File backup = folder.newFile("backup");
        activity.findViewById(R.id.txt_backup).performClick();
        pickOption(R.id.txt_local);
        answerPicker(activity, Intent.ACTION_CREATE_DOCUMENT, backup);
        // last_local_backup is read with a default of 0, so the wait ends once any backup time is
        // stored.
        waitFor(() -> ManageFragmentTest.prefs().getLong("last_local_backup", 0) != 0);
        assertTrue(backup.length() > 0);

        SupportSQLiteDatabase db = AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        // Added after the backup, so a restore of the earlier file brings the count back to 0.
        db.execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, 1000, NULL, 500, 'Taxi')");
        assertEquals(1L, count("SELECT COUNT(*) FROM transactions"));

        activity.findViewById(R.id.txt_restore).performClick();
        pickOption(R.id.txt_local);
        answerPicker(activity, Intent.ACTION_OPEN_DOCUMENT, backup);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txt_positive).performClick();
        // The restore_succeeded text on the activity's window marks the end of the restore before
        // the count is read.
        waitFor(() -> withText(activity.getWindow().getDecorView(), activity.getString(R.string.restore_succeeded)) != null);
        assertEquals(0L, count("SELECT COUNT(*) FROM transactions"));
    }

    @Test
    public void aDailyAutomaticBackupUploadsAndKeepsTheChosenNumber() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The test WorkManager with a SynchronousExecutor runs work on the calling thread, and its
        // TestDriver later releases the delay and constraints by hand.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Three backups are already on Drive, oldest first.
        com.google.api.services.drive.Drive drive = drive();
        // Three one-byte files go into a new folder; driveBackups lists non-folder files across
        // the Drive, ordered by createdTime.
        String folderId = drive.files().create(new com.google.api.services.drive.model.File().setName("ExpenseTagBackups")
                .setMimeType("application/vnd.google-apps.folder")).setFields("id").execute().getId();
        for (String name : new String[]{"First", "Second", "Third"}) {
            drive.files().create(new com.google.api.services.drive.model.File().setName(name).setParents(java.util.List.of(folderId)),
                    new com.google.api.client.http.ByteArrayContent("application/octet-stream", new byte[]{1})).execute();
            // The pause keeps the three creation times apart, so the oldest-first order is First,
            // Second, Third.
            Thread.sleep(5);
        }
        MainActivity activity = openAccount();
        signIn(activity);
        // The slider's first position keeps three backups.
        ((Slider) activity.findViewById(R.id.slider_max_files)).setValue(1);
        // max_backup_files is read with a default of 2, so 1 proves the slider wrote its position.
        assertEquals(1, ManageFragmentTest.prefs().getInt("max_backup_files", 2));

        activity.findViewById(R.id.cl_auto_backup).performClick();
        idle();
        Dialog frequency = ShadowDialog.getLatestDialog();
        // item_1 is the frequency chosen; once confirmed it is stored as auto_backup 1 and one
        // unique work named backup_worker is enqueued.
        frequency.findViewById(R.id.item_1).performClick();
        frequency.findViewById(R.id.txt_positive).performClick();
        waitFor(() -> workInfos().size() == 1);
        assertEquals(1, ManageFragmentTest.prefs().getInt("auto_backup", 2));
        WorkInfo work = workInfos().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // Once its delay and constraints are met, the worker uploads a backup and removes the oldest.
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        // Both the constraints and the initial delay are marked met, so the test driver runs the
        // enqueued work.
        driver.setAllConstraintsMet(work.getId());
        driver.setInitialDelayMet(work.getId());
        // Three files plus the new upload make four, and keeping three removes First, so Second
        // becomes the oldest and the total stays 3.
        waitFor(() -> driveBackups0().equals("Second") && driveBackupCount() == 3);
        assertEquals(3, driveBackups().size());
        // The new upload is the newest, so the first two are the surviving seeded ones.
        assertEquals(java.util.List.of("Second", "Third"), driveBackups().subList(0, 2));
    }

    static java.util.List<WorkInfo> workInfos() {
        try {
            // get() blocks on the future for the work's current info; exceptions are rethrown
            // unchecked so this can sit inside waitFor conditions.
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("backup_worker").get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aFileThatIsNotABackupIsRefusedAndTheDataStay() throws Exception {
        MainActivity activity = openAccount();
        // A plain text file is offered as the backup to restore.
        File notABackup = folder.newFile("notes.txt");
        java.nio.file.Files.writeString(notABackup.toPath(), "shopping list");
        // One transaction before the restore, so unchanged counts afterwards show the data were
        // kept.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, 1000, NULL, 500, 'Taxi')");

        activity.findViewById(R.id.txt_restore).performClick();
        pickOption(R.id.txt_local);
        answerPicker(activity, Intent.ACTION_OPEN_DOCUMENT, notABackup);
        // The restore asks for confirmation with this file too; the refusal comes after the
        // positive answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        String failed = activity.getString(R.string.restore_failed);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed) != null);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed) != null);
        // The single transaction and the four seeded assets remain.
        assertEquals(1L, count("SELECT COUNT(*) FROM transactions"));
        assertEquals(4L, count("SELECT COUNT(*) FROM assets"));
    }
}
