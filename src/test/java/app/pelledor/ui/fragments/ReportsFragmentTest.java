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
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Starts the app from the launcher and opens the reports tab. */
    void openReportsTab() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        activity.findViewById(R.id.reportsFragment).performClick();
        waitFor(() -> activity.findViewById(R.id.fab_add) != null);
    }

    SupportSQLiteDatabase db() {
        return AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase();
    }

    long queryLong(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** A seeded expense of the Cash asset (USD) at the given day's noon, with one label. */
    void expense(LocalDate day, long cents, String label) {
        long time = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        db().execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (1, ?, 0, ?, '')", new Object[] {time, cents});
        long id = queryLong("SELECT MAX(transaction_id) FROM transactions");
        db().execSQL("INSERT INTO transaction_labels (transaction_id, label_id) VALUES (?, (SELECT label_id FROM labels WHERE name = ?))", new Object[] {id, label});
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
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
        if (!root.isShown()) return null;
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
        waitFor(() -> findText(root, text) != null);
        TextView view = findText(root, text);
        assertNotNull(text, view);
        ((View) view.getParent()).performClick();
        settle();
    }

    /** Lets the main looper and the database threads run for a moment. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The shown popup's content, laid out on a phone-sized area. */
    static View popup() {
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
        waitFor(() -> ShadowDialog.getLatestDialog() != null && sheet().findViewById(R.id.rv_assets) != null && findText(sheet().findViewById(R.id.rv_assets), "Add") != null);
        clickRow(sheet().findViewById(R.id.rv_assets), "Add");
        clickRow(popup(), "Cash");
        clickRow(sheet().findViewById(R.id.rv_labels_incl), "Add");
        clickRow(popup(), "All labels");
        sheet().findViewById(R.id.txt_save).performClick();
    }

    @Test
    public void createdReportShowsTheTotalsOfItsAssetsInThisMonth() {
        openReportsTab();
        LocalDate today = LocalDate.now();
        expense(today.withDayOfMonth(1), 1500, "#Rent");
        expense(today.withDayOfMonth(1), 500, "#Groceries");
        expense(today.withDayOfMonth(1).minusMonths(1), 9900, "#Rent");
        createCashReport();
        waitFor(() -> text(screen(), R.id.txt_expense_value).contains("20"));
        assertEquals("$20.00", text(screen(), R.id.txt_expense_value));
        assertEquals("Untitled", text(screen(), R.id.txt_header));
        assertEquals(1, queryLong("SELECT COUNT(*) FROM reports"));
    }
}
