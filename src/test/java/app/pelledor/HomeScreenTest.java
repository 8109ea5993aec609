/*
 * Drives the home screen with Robolectric from a launcher start: rows go straight into the app's
 * Room database, MainActivity starts through StartAppTest's helpers, and the tests check search,
 * range totals, the balance explanation, a custom range, the rating prompt and the currency dialog
 * through the views and the shared preferences named data. Each test gets the writable database
 * before launch, and the teardown destroys the activity and closes and clears AppDatabase's
 * instance. StartAppTest.waitFor idles the main looper until a condition holds or five seconds
 * pass without failing, so an assertion follows each wait.
 */
package app.pelledor;

import static app.pelledor.StartAppTest.launch;
import static app.pelledor.StartAppTest.settle;
import static app.pelledor.StartAppTest.visibleTexts;
import static app.pelledor.StartAppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dialog2.CurrencyDialog;
import app.dialog2.DatePickerDialog;
import app.dialog2.RateAppDialog;
import app.model.RangeOption;
import app.pelledor.data.AppDatabase;

import app.pelledor.utils.AppUtils;

import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** The home screen's jobs, driven from the launcher start as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w420dp-h900dp")
public class HomeScreenTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86_400_000L;
    /**
     * JUnit makes a new instance for each test, so the inserted rows and expectedExpense measure
     * from the same instant.
     */
    final long now = System.currentTimeMillis();
    ActivityController<MainActivity> controller;
    SupportSQLiteDatabase db;

    @Before
    public void open() {
        // Taken before launch so rows can be inserted ahead of the first screen.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    @After
    public void close() {
        // controller stays null when a test fails before launch; pause, stop and destroy take the
        // activity down in lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
        // Closing and clearing the static instance leaves no open database from this test for the
        // next one.
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** An expense (in cents) on the Cash asset, as the transaction sheet stores it. */
    void expense(long time, long cents, String notes) {
        // The amount goes into expense with income NULL; 500 cents is shown as $5.00.
        db.execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, ?, NULL, ?, ?)",
                new Object[]{time, cents, notes});
    }

    View root() {
        // The decor view is the window's top view, so lookups and text walks cover the whole
        // activity window.
        return controller.get().getWindow().getDecorView();
    }

    TextView view(int id) {
        return root().findViewById(id);
    }

    @Test
    public void searchByNotesShowsTheMatchingTransactionsAndAnEmptySearchShowsAll() {
        // Both rows are only minutes old, so both are listed on the first screen.
        expense(now - 60_000, 450, "Coffee beans");
        expense(now - 120_000, 90_000, "Rent for the flat");
        controller = launch();
        waitFor(() -> visibleTexts(root()).contains("Rent for the flat"));
        assertTrue(visibleTexts(root()).contains("Coffee beans"));

        EditText search = (EditText) view(R.id.edt_search);
        // The query is lower case while the note starts with Coffee, so the match has to ignore
        // case.
        search.setText("coffee");
        // The search runs on the keyboard's search action, as pressing search would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the rent row to go rather than for coffee to appear, since coffee was already
        // shown before the search.
        waitFor(() -> !visibleTexts(root()).contains("Rent for the flat"));
        List<String> found = visibleTexts(root());
        assertTrue(found.toString(), found.contains("Coffee beans"));
        assertFalse(found.toString(), found.contains("Rent for the flat"));

        // The clear button empties the search.
        root().findViewById(R.id.img_clear).performClick();
        // An empty query brings back every row, so the rent note returns.
        waitFor(() -> visibleTexts(root()).contains("Rent for the flat"));
        assertTrue(visibleTexts(root()).contains("Coffee beans"));
    }

    /** The expense total the header should show for a range (codes as the range popup's). */
    String expectedExpense(int range) {
        // The range code goes in RangeOption's second argument; the Pair holds the range's first
        // and last instant as Longs, compared inclusively below.
        Pair bounds = AppUtils.computeDateRange(new RangeOption(1, range, 0, -1, -1), 1);
        long sum = 0;
        // The same three rows choosingARangeChangesThePeriodTotals inserts: for code 1 only the
        // row at now falls in today, giving 500.
        for (long[] t : new long[][]{{now, 500}, {now - DAY, 700}, {now - 40 * DAY, 1100}}) {
            if (t[0] >= (Long) bounds.getFirst() && t[0] <= (Long) bounds.getSecond()) sum += t[1];
        }
        // Formats cents as dollars: 1200 gives 12 and 00, so $12.00.
        return String.format("$%d.%02d", sum / 100, sum % 100);
    }

    void chooseRange(int optionId) {
        view(R.id.txt_range).performClick();
        // The range list opens in a popup window, so its options are found through Robolectric's
        // latest popup, not the activity's views.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(optionId).performClick();
    }

    @Test
    public void choosingARangeChangesThePeriodTotals() {
        expense(now, 500, "Lunch");
        expense(now - DAY, 700, "Taxi");
        expense(now - 40 * DAY, 1100, "Shoes");
        controller = launch();
        // The null check comes first so the condition cannot throw before the header view exists.
        waitFor(() -> view(R.id.txt_expense) != null && expectedExpense(3).equals(view(R.id.txt_expense).getText().toString()));
        assertEquals("This month", view(R.id.txt_range).getText().toString());
        assertEquals(expectedExpense(3), view(R.id.txt_expense).getText().toString());

        // Today holds only the 500-cent lunch; yesterday's 700-cent taxi is left out, so the total
        // is $5.00.
        chooseRange(R.id.txt_daily);
        waitFor(() -> expectedExpense(1).equals(view(R.id.txt_expense).getText().toString()));
        assertEquals("Today", view(R.id.txt_range).getText().toString());
        assertEquals("$5.00", view(R.id.txt_expense).getText().toString());

        chooseRange(R.id.txt_yearly);
        waitFor(() -> expectedExpense(5).equals(view(R.id.txt_expense).getText().toString()));
        assertEquals("This year", view(R.id.txt_range).getText().toString());
        assertEquals(expectedExpense(5), view(R.id.txt_expense).getText().toString());
        // Asserted only when the year total differs from today's: early in January the taxi and
        // shoes rows fall in the previous year and the yearly total is $5.00 too.
        if (!expectedExpense(5).equals(expectedExpense(1))) assertNotEquals("$5.00", view(R.id.txt_expense).getText().toString());
        // The choice is kept for the asset.
        assertEquals(5, RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getInt("asset_ar_1", 0));
    }

    @Test
    public void tappingTheBalanceExplainsIt() {
        // The balance shown is the initial balance plus the transactions' sum: 40.00 - 2.50.
        db.execSQL("UPDATE assets SET init_balance = 4000, balance = -250 WHERE asset_id = 1");
        controller = launch();
        // isShown is true only when the view and all its ancestors are visible, so this waits for
        // the balance header to be on screen.
        waitFor(() -> view(R.id.txt_balance) != null && view(R.id.txt_balance).isShown());
        assertEquals("$37.50", view(R.id.txt_balance).getText().toString());
        view(R.id.txt_balance).performClick();
        // Built from the same string resource with Cash as its argument, so the expected text
        // follows the resource.
        String expected = controller.get().getString(R.string.balance_for_asset, "Cash");
        waitFor(() -> visibleTexts(root()).contains(expected));
        assertTrue(visibleTexts(root()).toString(), visibleTexts(root()).contains(expected));
    }

    @Test
    public void aCustomRangeOfTodayTotalsTodayOnly() {
        expense(now, 500, "Lunch");
        expense(now - DAY, 700, "Taxi");
        controller = launch();
        waitFor(() -> view(R.id.txt_range) != null);
        chooseRange(R.id.cl_custom);
        // Start and end are picked in the month pager; both dialogs open on today.
        for (int step = 0; step < 2; step++) {
            // Runs twice, once for the start and once for the end; Done is pressed without
            // changing the day.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog picker = ShadowDialog.getLatestDialog();
            picker.findViewById(R.id.txt_done).performClick();
        }
        // A custom range from today to today keeps the 500-cent lunch and drops the 700-cent taxi:
        // $5.00.
        waitFor(() -> "$5.00".equals(view(R.id.txt_expense).getText().toString()));
        assertEquals("Custom", view(R.id.txt_range).getText().toString());
        assertEquals("$5.00", view(R.id.txt_expense).getText().toString());
    }

    @Test
    public void theRatingPromptComesOnTheThirdLaunchOnly() {
        // With launch_count stored as 1, the first launch below counts as the second and the next
        // one as the third; primary_curr_selected keeps the currency dialog out of the way.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("primary_curr_selected", true).putInt("launch_count", 1).commit();
        controller = launch();
        // A prompt that never comes gives waitFor nothing to stop on, so settle runs the app for a
        // full second before the check.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        // Destroyed before the next launch so only one activity is live.
        controller.pause().stop().destroy();

        controller = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RateAppDialog);
        assertTrue(prompt.isShowing());
        // "Never" stops the prompt for good.
        prompt.findViewById(R.id.txt_never).performClick();
        // The default true means this passes only if the app stored false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("can_request_rating", true));
    }

    @Test
    public void theCurrencyDialogAppearsOnTheFirstRunOnly() {
        // No preferences are stored, so this launch is the first run.
        controller = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CurrencyDialog);
        assertEquals("United States Dollar (USD)", ((TextView) dialog.findViewById(R.id.txt_currency)).getText().toString());
        dialog.findViewById(R.id.txt_positive).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The positive button stores primary_curr_selected, which the second launch reads.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("primary_curr_selected", false));
        controller.pause().stop().destroy();
        // Reset so getLatestDialog on the second launch cannot still return the first run's
        // dialog.
        ShadowDialog.reset();

        controller = launch();
        // Waits for the $0.00 amounts shown with no transactions before checking that no dialog
        // came.
        waitFor(() -> visibleTexts(root()).contains("$0.00"));
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
    }

    @Test
    public void noCurrencyDialogOnceTheUserHasTransactions() {
        // Nothing marks the currency as chosen; the stored transaction alone must keep the dialog
        // away.
        expense(now, 500, "Lunch");
        controller = launch();
        waitFor(() -> visibleTexts(root()).contains("Lunch"));
        // settle gives a late dialog a second to appear before the check.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
    }
}
