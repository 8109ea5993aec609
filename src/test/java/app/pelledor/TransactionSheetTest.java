/*
 * Tests the transaction sheet end to end under Robolectric. Each test launches the app and opens
 * the sheet, either from the home screen's add button or from a home row, then taps its keypad and
 * buttons. It then reads the stored result straight from the database. The setup marks the
 * primary-currency choice as done in the "data" preferences and opens a writable handle on the app
 * database, which number() queries. The teardown destroys the activity, then closes and clears the
 * shared database instance. Amounts are checked in cents, so a typed 12 is stored as 1200.
 */
package app.pelledor;

import static app.pelledor.StartAppTest.launch;
import static app.pelledor.StartAppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dialog2.DatePickerDialog;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.pelledor.data.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** The transaction sheet's jobs, opened from the home screen as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w420dp-h900dp")
public class TransactionSheetTest {
    /**
     * Set by openSheet or openRow; close() destroys whichever activity it holds last.
     */
    ActivityController<MainActivity> controller;
    /**
     * Writable handle from AppDatabase.getInstance, so rows inserted here reach the launched
     * activity and rows it saves can be read back.
     */
    SupportSQLiteDatabase db;

    @Before
    public void open() {
        // commit() writes synchronously, so the flag is stored before any test launches the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("primary_curr_selected", true).commit();
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    @After
    public void close() {
        // Null only when a test failed before launching anything.
        if (controller != null) controller.pause().stop().destroy();
        AppDatabase.INSTANCE.close();
        // Clearing the static instance after closing it keeps the next test from reaching a closed
        // database through it.
        AppDatabase.INSTANCE = null;
    }

    /**
     * Returns the first column of the first row as a long. The cursor is read without checking
     * that a row exists, so callers query only COUNTs or tables known to hold one matching row.
     */
    long number(String sql) {
        android.database.Cursor c = db.query(sql);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    /**
     * Launches the app and returns the sheet once its keypad shows and its asset and date fields
     * are filled.
     */
    Dialog openSheet() {
        controller = launch();
        View root = controller.get().getWindow().getDecorView();
        // The add button is looked up and clicked on every poll, since it may not exist yet on the
        // first ones; the loop ends once the latest dialog holds the keypad's 1 key.
        waitFor(() -> {
            View fab = root.findViewById(R.id.fab_add);
            if (fab != null) fab.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_num_1) != null;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Keys act once the new transaction and its asset are bound.
        waitFor(() -> ((TextView) sheet.findViewById(R.id.txt_asset)).length() > 0 && ((TextView) sheet.findViewById(R.id.txt_date)).length() > 0);
        return sheet;
    }

    View root() {
        return controller.get().getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first TextView, Buttons and EditTexts included, whose text equals
     * text exactly; it does not check visibility and returns null when nothing matches.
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

    /**
     * Clicks the ids in order, then runs the main looper once so work posted by the clicks is done
     * before the caller reads the sheet.
     */
    static void tap(Dialog sheet, int... ids) {
        for (int id : ids) sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sheet's formatted amount, which contains 12 after typing 1 and 2.
     */
    static String amount(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.txt_amount)).getText().toString();
    }

    /** Opens the sheet of the home row that shows notes, once the row is there. */
    Dialog openRow(String notes) {
        controller = launch();
        waitFor(() -> withText(root(), notes) != null);
        ((View) withText(root(), notes).getParent()).performClick();
        // The amount check waits until the row's transaction is loaded; the 500-cent Taxi expense
        // shows a 5.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_num_1) != null
                && amount(ShadowDialog.getLatestDialog()).contains("5"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addsAnExpenseTypedOnTheKeypad() {
        Dialog sheet = openSheet();
        // Typing 1 then 2 enters 12, stored as 1200 cents of expense, so asset 1, starting at
        // zero, drops to -1200.
        sheet.findViewById(R.id.txt_num_1).performClick();
        sheet.findViewById(R.id.txt_num_2).performClick();
        waitFor(() -> ((android.widget.TextView) sheet.findViewById(R.id.txt_amount)).getText().toString().contains("12"));
        sheet.findViewById(R.id.txt_save).performClick();
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 1);
        assertEquals(1200L, number("SELECT expense FROM transactions"));
        assertEquals(-1200L, number("SELECT balance FROM assets WHERE asset_id = 1"));
        // The home screen shows the new balance.
        waitFor(() -> withText(root(), "-$12.00") != null);
        assertTrue(withText(root(), "-$12.00") != null);
    }

    @Test
    public void aDecimalAmountIsStoredToTheCent() {
        Dialog sheet = openSheet();
        // 0, separator, 2, 9 enters 0.29, which is stored as 29 cents.
        tap(sheet, R.id.txt_num_0, R.id.txt_decimal_separator, R.id.txt_num_2, R.id.txt_num_9, R.id.txt_save);
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 1);
        assertEquals(29L, number("SELECT expense FROM transactions"));
    }

    @Test
    public void theSwitchesIncomeHalfSavesAnIncome() {
        Dialog sheet = openSheet();
        View toggle = sheet.findViewById(R.id.toggle_view);
        // Only an ACTION_UP is sent, at the toggle's horizontal middle and a quarter of its
        // height, so in its upper half; the asserts show that half chooses income.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toggle.getWidth() / 2f, toggle.getHeight() / 4f, 0));
        // 2, 5, 0 enters 250, saved as 25000 cents of income with a null expense, and asset 1's
        // balance rises from zero to 25000.
        tap(sheet, R.id.txt_num_2, R.id.txt_num_5, R.id.txt_num_0, R.id.txt_save);
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 1);
        assertEquals(25000L, number("SELECT income FROM transactions"));
        assertEquals(0L, number("SELECT COUNT(*) FROM transactions WHERE expense IS NOT NULL"));
        assertEquals(25000L, number("SELECT balance FROM assets WHERE asset_id = 1"));
    }

    @Test
    public void theKeypadCalculatesAndTheNotesGiveLabels() {
        Dialog sheet = openSheet();
        // 12 + 3 × 2 gives 18 only if the multiplication goes first; working left to right would
        // give 30.
        tap(sheet, R.id.txt_num_1, R.id.txt_num_2, R.id.txt_plus, R.id.txt_num_3, R.id.txt_mul, R.id.txt_num_2);
        tap(sheet, R.id.img_done_equal);
        waitFor(() -> amount(sheet).contains("18"));
        assertTrue(amount(sheet), amount(sheet).contains("18"));
        ((EditText) sheet.findViewById(R.id.edt_notes)).setText("Lunch #Food @Ann");
        tap(sheet, R.id.txt_save);
        waitFor(() -> number("SELECT COUNT(*) FROM transaction_labels") == 2);
        assertEquals(1800L, number("SELECT expense FROM transactions"));
        assertEquals(1L, number("SELECT usages FROM labels WHERE name = '#Food' AND is_person = 0"));
        assertEquals(1L, number("SELECT usages FROM labels WHERE name = '@Ann' AND is_person = 1"));
    }

    @Test
    public void editsAndDeletesATransactionFromAHomeRow() {
        // A 500-cent expense on asset 1, with the asset's balance set to -500 and trans to 1 by
        // hand so the edit and delete start from matching figures.
        db.execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, ?, NULL, 500, 'Taxi')",
                new Object[]{System.currentTimeMillis()});
        db.execSQL("UPDATE assets SET balance = -500, trans = 1 WHERE asset_id = 1");
        Dialog sheet = openRow("Taxi");
        // Five removes clear the loaded amount before 7 is typed, so the new amount is 7, that is
        // 700 cents, and the balance moves from -500 to -700.
        tap(sheet, R.id.img_remove, R.id.img_remove, R.id.img_remove, R.id.img_remove, R.id.img_remove, R.id.txt_num_7);
        tap(sheet, R.id.txt_save);
        waitFor(() -> number("SELECT expense FROM transactions") == 700);
        assertEquals(700L, number("SELECT expense FROM transactions"));
        assertEquals(-700L, number("SELECT balance FROM assets WHERE asset_id = 1"));
        // openRow launches a fresh activity and overwrites controller, so this one is destroyed
        // first; close() would only end the second.
        controller.pause().stop().destroy();

        Dialog again = openRow("Taxi");
        tap(again, R.id.img_delete);
        // Delete opens a confirmation as a new dialog; its positive button removes the row and the
        // balance returns to zero.
        waitFor(() -> ShadowDialog.getLatestDialog() != again);
        tap(ShadowDialog.getLatestDialog(), R.id.txt_positive);
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 0);
        assertEquals(0L, number("SELECT COUNT(*) FROM transactions"));
        assertEquals(0L, number("SELECT balance FROM assets WHERE asset_id = 1"));
    }

    @Test
    public void theAssetDateAndTimeArePickedBeforeSaving() {
        // A 24-hour clock, so the picked hour doesn't depend on the time of day the test runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("time_format", 2).commit();
        Dialog sheet = openSheet();
        tap(sheet, R.id.txt_num_5);
        // Bank is asset 2, as the saved row's asset_id shows.
        app.pelledor.ui.fragments.AssetsScreensTest.pickAsset(sheet.findViewById(R.id.txt_asset), "Bank");
        waitFor(() -> "Bank".contentEquals(((TextView) sheet.findViewById(R.id.txt_asset)).getText()));

        tap(sheet, R.id.txt_date);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.setDate(LocalDate.of(2026, 3, 14), false);
        tap(date, R.id.txt_done);

        tap(sheet, R.id.txt_time);
        // The time picker is a fragment tagged time_picker in the child manager of the screen on
        // top of the nav host, which is the last in its fragment list.
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
        waitFor(() -> shown.getChildFragmentManager().findFragmentByTag("time_picker") != null);
        MaterialTimePicker time = (MaterialTimePicker) shown.getChildFragmentManager().findFragmentByTag("time_picker");
        time.setHour(9);
        time.setMinute(30);
        // Setting hour and minute, then clicking the picker's own OK button, applies the time the
        // way a user's tap would.
        time.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tap(sheet, R.id.txt_save);
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 1);
        assertEquals(2L, number("SELECT asset_id FROM transactions"));
        long expected = LocalDateTime.of(2026, 3, 14, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Integer division then multiplication drops any seconds and milliseconds in the stored
        // time, turning 9:30:41.250 into 9:30:00, before it is compared with the picked minute in
        // the default zone.
        assertEquals(expected, number("SELECT time FROM transactions") / 60_000 * 60_000);
    }

    @Test
    public void anEmptyAmountIsRefusedAndLeavingAsksFirst() {
        Dialog sheet = openSheet();
        // Saving with no amount shows error_amount_not_positive inside the sheet and writes
        // nothing.
        tap(sheet, R.id.txt_save);
        String refused = controller.get().getString(R.string.error_amount_not_positive);
        waitFor(() -> withText(sheet.getWindow().getDecorView(), refused) != null);
        assertTrue(withText(sheet.getWindow().getDecorView(), refused) != null);
        assertEquals(0L, number("SELECT COUNT(*) FROM transactions"));

        // Leaving with an amount asks first; "Save" there saves.
        tap(sheet, R.id.txt_num_4);
        // With 4 typed, cancelling brings up the leave_without_saving question instead of closing
        // quietly.
        sheet.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(withText(ask.getWindow().getDecorView(), controller.get().getString(R.string.leave_without_saving)) != null);
        tap(ask, R.id.txt_positive);
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 1);
        // The typed 4 is saved as 400 cents.
        assertEquals(400L, number("SELECT expense FROM transactions"));
    }

    @Test
    public void theTagButtonStartsATagAndShowsTheGuideUntilDismissedForGood() {
        Dialog sheet = openSheet();
        // The tag button writes # into the notes and opens the label guide as a new dialog.
        tap(sheet, R.id.img_tag);
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        assertEquals("#", ((EditText) sheet.findViewById(R.id.edt_notes)).getText().toString().trim());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(withText(guide.getWindow().getDecorView(), controller.get().getString(R.string.label_guide_title)) != null);
        tap(guide, R.id.txt_negative);
        // show_label_guide is read with a default of true, so false proves the negative button
        // wrote it.
        assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("show_label_guide", true));
    }
}
