/*
 * Exercises the reports tab of MainActivity under Robolectric. It launches from a launcher intent,
 * seeds rows straight into the Room database with SQL, and clicks views as a user would. waitFor
 * pumps the main looper and polls, and settle is a fixed 300 ms wait built on it. findText and
 * clickRow walk the shown view tree, while popup and sheet reach the latest PopupWindow and
 * dialog. db() opens the database with activity as its Context, so launch() comes before any
 * seeding. openCashReport chains launch, seeding, the tab and report creation into the common
 * starting state.
 */
package app.pelledor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** The reports tab, driven from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ReportsFragmentTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @After
    public void close() {
        // Tears down the activity, then closes and nulls the AppDatabase singleton so the next
        // test opens a new database.
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Starts the app from the launcher. */
    void launch() {
        // An explicit launcher intent for package pro.pelledor, so the activity sees the same
        // intent a home-screen start would give.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        // setup() runs create, start, resume and visible, so views exist and can be clicked on
        // return.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Opens the reports tab of the bottom navigation. */
    void openReportsTab() {
        // Launches only if no activity exists yet. Tests that seeded rows after launch() then keep
        // that same activity and database.
        if (activity == null) launch();
        activity.findViewById(R.id.reportsFragment).performClick();
        waitFor(() -> activity.findViewById(R.id.fab_add) != null);
    }

    SupportSQLiteDatabase db() {
        return AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
    }

    /**
     * Reads the first column of the first row. It is meant for aggregates such as COUNT and MAX,
     * which always return one row.
     */
    long queryLong(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** A seeded expense of the Cash asset (USD) at the given day's noon, with one label. */
    void expense(LocalDate day, long cents, String label) {
        // Noon in the system zone keeps the time inside the given local day. For example, the
        // first of the month at 12:00 falls in this month whatever the zone offset.
        long time = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        db().execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, ?, NULL, ?, '')", new Object[] {time, cents});
        // MAX(transaction_id) picks the row just inserted, so the label link below attaches to it.
        long id = queryLong("SELECT MAX(transaction_id) FROM transactions");
        // The label id is found by name in a subquery, so the name must match a seeded label, such
        // as "#Rent".
        db().execSQL("INSERT INTO transaction_labels (transaction_id, label_id) VALUES (?, (SELECT label_id FROM labels WHERE name = ?))", new Object[] {id, label});
    }

    static void waitFor(BooleanSupplier condition) {
        // A 30 s deadline. On timeout the method returns quietly, and the assertion that follows
        // reports the failure.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every queued main-looper task. The 20 ms sleep between polls lets background
            // database threads post their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The first shown text view under root whose text contains text, or null. */
    static TextView findText(View root, String text) {
        // Hidden subtrees are skipped, so text in an invisible view never matches.
        if (!root.isShown()) return null;
        // Matching is by contains, not equals. The depth-first walk returns the first match in
        // child order, so "Add" matches any shown text that includes it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the row (the text's parent) that shows text under root. */
    static void clickRow(View root, String text) {
        // The text's parent is clicked because the row's listener sits on that parent, not on the
        // text view. assertNotNull uses the text as its message.
        waitFor(() -> findText(root, text) != null);
        TextView view = findText(root, text);
        assertNotNull(text, view);
        ((View) view.getParent()).performClick();
        settle();
    }

    /** Lets the main looper and the database threads run for a moment. */
    static void settle() {
        // The wait returns once 300 ms have passed. Along the way waitFor idles the looper about
        // every 20 ms, so queued UI and database work runs.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The shown popup's content, laid out on a phone-sized area. */
    static View popup() {
        // Popup content is given an exact 800 by 1200 px measure and layout. Its rows then have
        // sizes and positions before they are searched and clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 800, 1200);
        return content;
    }

    View screen() {
        return activity.getWindow().getDecorView();
    }

    View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Adds the report with the FAB and, in the filters sheet it opens, the Cash asset and all labels. */
    void createCashReport() {
        activity.findViewById(R.id.fab_add).performClick();
        // Waits for the filters sheet, its assets list and that list's Add row, which come up only
        // after the dialog is built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && sheet().findViewById(R.id.rv_assets) != null && findText(sheet().findViewById(R.id.rv_assets), "Add") != null);
        clickRow(sheet().findViewById(R.id.rv_assets), "Add");
        // The Add row opens a popup of assets, and Cash is picked from it. The labels list below
        // works the same way with "All labels".
        clickRow(popup(), "Cash");
        clickRow(sheet().findViewById(R.id.rv_labels_incl), "Add");
        clickRow(popup(), "All labels");
        sheet().findViewById(R.id.txt_save).performClick();
    }

    /** A report row as the app stores it, without filters yet. */
    void report(String name, double pos) {
        // pos is bound as a double. The list is ordered by this value, not by insertion order.
        db().execSQL("INSERT INTO reports (pos, name, a_range, a_range_offset, range_start, range_end, income, expense, all_labels, filters_hash) VALUES (?, ?, 3, 0, 0, 0, 0, 0, 0, '')", new Object[] {pos, name});
    }

    /** This month: Rent 15.00 and Groceries 5.00 from Cash; last month: Rent 99.00. */
    void seedExpenses() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        expense(first, 1500, "#Rent");
        expense(first, 500, "#Groceries");
        // 99.00 falls in last month, so this month's report shows 15.00 + 5.00 = 20.00, and only
        // one step back reaches 99.00.
        expense(first.minusMonths(1), 9900, "#Rent");
    }

    /** The report screen with the Cash report of this month, its totals shown. */
    void openCashReport() {
        launch();
        seedExpenses();
        openReportsTab();
        createCashReport();
        // Waits until the expense total contains "20", meaning the report's query has run over
        // this month's two expenses.
        waitFor(() -> text(screen(), R.id.txt_expense_value).contains("20"));
    }

    @Test
    public void createdReportShowsTheTotalsOfItsAssetsInThisMonth() {
        openCashReport();
        assertEquals("$20.00", text(screen(), R.id.txt_expense_value));
        assertEquals("Untitled", text(screen(), R.id.txt_header));
        assertEquals(1, queryLong("SELECT COUNT(*) FROM reports"));
    }

    @Test
    public void movingTheRangeBackShowsLastMonthsTotals() {
        openCashReport();
        // One step back sets the stored a_range_offset to -1. That is why the assertion negates it
        // to get 1.
        activity.findViewById(R.id.img_range_backward).performClick();
        waitFor(() -> text(screen(), R.id.txt_expense_value).contains("99"));
        assertEquals("$99.00", text(screen(), R.id.txt_expense_value));
        assertEquals("Last month", text(screen(), R.id.txt_range_text));
        assertEquals(1, queryLong("SELECT a_range_offset FROM reports") * -1);
    }

    @Test
    public void excludingALabelTakesItsTransactionsOffTheTimeline() {
        openCashReport();
        androidx.recyclerview.widget.RecyclerView timeline = activity.findViewById(R.id.rv_transactions);
        // This month's two Cash expenses, Rent and Groceries. Last month's Rent is outside the
        // range.
        waitFor(() -> timeline.getAdapter().getItemCount() == 2);
        assertEquals(2, timeline.getAdapter().getItemCount());
        activity.findViewById(R.id.fab_filters).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && sheet().findViewById(R.id.rv_labels_excl) != null && findText(sheet().findViewById(R.id.rv_labels_excl), "Add") != null);
        clickRow(sheet().findViewById(R.id.rv_labels_excl), "Add");
        clickRow(popup(), "Rent");
        sheet().findViewById(R.id.txt_save).performClick();
        // Excluding Rent leaves Groceries only, so one row remains and the total falls from 20.00
        // to 5.00.
        waitFor(() -> timeline.getAdapter().getItemCount() == 1);
        assertEquals(1, timeline.getAdapter().getItemCount());
        assertEquals("$5.00", text(screen(), R.id.txt_expense_value));
    }

    @Test
    public void aTimelineRowOpensItsTransactionInTheSheet() {
        openCashReport();
        androidx.recyclerview.widget.RecyclerView timeline = activity.findViewById(R.id.rv_transactions);
        // The view holder may not be bound on the first frame, so the wait also checks that
        // position 0 is bound.
        waitFor(() -> timeline.getAdapter().getItemCount() == 2 && timeline.findViewHolderForAdapterPosition(0) != null);
        View row = timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_amount);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Looked up by its keypad, as the first-run currency dialog may show too.
        java.util.function.Supplier<View> shown = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.txt_num_1) != null)
                .map(d -> d.getWindow().getDecorView()).reduce((a, b) -> b).orElse(null);
        // Both possible amounts, 15.00 and 5.00, contain "5", so this wait holds whichever expense
        // is first.
        waitFor(() -> shown.get() != null && text(shown.get(), R.id.txt_amount).contains("5"));
        // One of this month's expenses, 15.00 or 5.00.
        assertTrue(text(shown.get(), R.id.txt_amount), text(shown.get(), R.id.txt_amount).matches("\\$1?5\\.00"));
        // The delete icon is visible because the sheet opened an existing transaction.
        assertEquals(android.view.View.VISIBLE, shown.get().findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void aBudgetShowsTheShareSpent() {
        openCashReport();
        ((View) findText(screen(), "Budgets").getParent()).performClick();
        // The overall row: the report's whole spending, 20.00 this month.
        clickRow(screen().findViewById(R.id.rv_budgets), "Overall");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.til_amount)).getEditText().setText("40");
        dialog.findViewById(R.id.txt_positive).performClick();
        waitFor(() -> findText(screen().findViewById(R.id.rv_budgets), "50%") != null);
        assertNotNull(findText(screen().findViewById(R.id.rv_budgets), "50%"));
        assertEquals(4000, queryLong("SELECT budget FROM budgets WHERE asset_id = -1 AND label_id = -1"));
    }

    @Test
    public void aThirdReportOfAFreeUserAsksForProAndCreatesNothing() {
        launch();
        // The rows are seeded before the tab opens, so the FAB click is the third report, which is
        // the one the free tier refuses.
        report("Home", 1);
        report("Trips", 2);
        openReportsTab();
        activity.findViewById(R.id.fab_add).performClick();
        // The app's start may show a dialog of its own (the main currency), so the limit dialog is awaited.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reports limit") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "Reports limit"));
        assertNotNull(findText(dialog, "Get Pro"));
        // Lets any queued database write finish before the count, so a late insert would be
        // caught.
        settle();
        assertEquals(2, queryLong("SELECT COUNT(*) FROM reports"));
    }

    @Test
    public void reportsAreListedByPosition() {
        launch();
        // The rows are inserted in reverse order, so "First" shows above "Second" only if the list
        // sorts by pos.
        report("Second", 2);
        report("First", 1);
        openReportsTab();
        View list = activity.findViewById(R.id.rv_reports);
        waitFor(() -> findText(list, "Second") != null);
        TextView first = findText(list, "First");
        TextView second = findText(list, "Second");
        int[] a = new int[2];
        int[] b = new int[2];
        ((View) first.getParent()).getLocationOnScreen(a);
        ((View) second.getParent()).getLocationOnScreen(b);
        // Index 1 is the y coordinate on screen, so a smaller value means the row is higher up.
        assertTrue(a[1] < b[1]);
    }

    @Test
    public void aReportIsRenamedAndDeletedFromTheList() {
        launch();
        report("Home", 1);
        openReportsTab();
        View list = activity.findViewById(R.id.rv_reports);
        waitFor(() -> findText(list, "Home") != null);
        ((View) findText(list, "Home").getParent()).findViewById(R.id.img_menu).performClick();
        settle();
        findText(popup(), "Rename").performClick();
        settle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((com.google.android.material.textfield.TextInputLayout) rename.findViewById(R.id.til_name)).getEditText().setText("Trips");
        rename.findViewById(R.id.txt_positive).performClick();
        waitFor(() -> findText(list, "Trips") != null);
        assertNotNull(findText(list, "Trips"));
        ((View) findText(list, "Trips").getParent()).findViewById(R.id.img_menu).performClick();
        settle();
        findText(popup(), "Delete").performClick();
        settle();
        // Confirms the delete in the dialog that the Delete entry opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        // Waits for both the row count in the database and the list itself, since the list
        // refreshes after the delete is written.
        waitFor(() -> queryLong("SELECT COUNT(*) FROM reports") == 0 && findText(list, "Trips") == null);
        assertEquals(0, queryLong("SELECT COUNT(*) FROM reports"));
        assertFalse(findText(list, "Trips") != null);
    }
}
