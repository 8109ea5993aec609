/*
 * Drives the assets screens from a launched MainActivity. It covers the seeded list and adding an
 * asset, renaming, and refusing to delete an asset with transactions while deleting an unused one.
 * It also covers transfers, balance adjustments, drag reordering and currency changes. Each test
 * reaches the Manage tab's Assets row through openAssets and acts through taps, typed text, popups
 * and dialogs. It checks the database through number and text and the screen through texts and
 * withText. waitFor runs the main looper between checks, so work posted to the main thread runs
 * while it polls; pickAsset is public and also serves the transaction sheet's asset field.
 */
package app.pelledor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import pro.pelledor.R;

/** The assets screens, driven from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AssetsScreensTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // A launcher intent naming MainActivity in the pro.pelledor package; setup() takes the
        // activity through create, start, resume and visible.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // controller is always set in start, so it is destroyed unconditionally; the database
        // instance is closed and cleared only if one was created.
        controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    NavController nav() {
        // NavController of the nav host, used to move between destinations without tapping.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host);
    }

    /** Opens the Manage tab, then its Assets row, and waits for the seeded list. */
    View openAssets() {
        View root = activity.getWindow().getDecorView();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.manageFragment);
        waitFor(() -> root.findViewById(R.id.txt_assets) != null);
        root.findViewById(R.id.txt_assets).performClick();
        // Crypto is the fourth seeded asset, so its row means the list has loaded.
        waitFor(() -> texts(root).contains("Crypto"));
        return root;
    }

    /**
     * Polls the condition every 20 ms, running queued main-looper tasks before each check. After
     * 30 seconds it returns without failing, so the assertion that follows reports the timeout.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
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

    /**
     * Texts of the shown TextViews under view, depth-first in child order, with empty texts
     * skipped.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view that is not visible or has an ancestor that is not, so
        // hidden subtrees add nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static View withText(View view, String text) {
        // Only a shown TextView with exactly this text matches. The search still walks hidden
        // groups, but their children are not shown either.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static long number(String sql) {
        try (Cursor c = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql)) {
            // Returns -1 when there is no row or the value is NULL, so waitFor conditions that
            // compare with a count or amount stay false instead of throwing.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : -1;
        }
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void listsTheAssetsAndAddsOneThatHomeShows() {
        View root = openAssets();
        // All four seeded assets are listed.
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Cash", "Bank", "Saving", "Crypto")));

        root.findViewById(R.id.fab_add).performClick();
        waitFor(() -> root.findViewById(R.id.til_name) != null);
        type(root, R.id.edt_name, "Wallet");
        type(root, R.id.edt_notes, "pocket money");
        // 19.99 is stored as 1999 cents.
        type(root, R.id.edt_init_balance, "19.99");
        root.findViewById(R.id.txt_save).performClick();
        waitFor(() -> number("SELECT COUNT(*) FROM assets WHERE name = 'Wallet'") == 1);

        assertEquals(1999L, number("SELECT init_balance FROM assets WHERE name = 'Wallet'"));
        // The new asset gets currency 81, the id whose secondary name the database test asserts is
        // USD.
        assertEquals(81L, number("SELECT currency_id FROM assets WHERE name = 'Wallet'"));
        // After the four seeded assets.
        assertEquals(5L, number("SELECT pos FROM assets WHERE name = 'Wallet'"));
        waitFor(() -> texts(root).contains("Wallet"));
        assertTrue(texts(root).toString(), texts(root).contains("pocket money"));

        // Home's asset pager has a page for it.
        nav().navigate(R.id.homeFragment);
        // Five pages are the four seeded assets plus Wallet.
        waitFor(() -> pages(root) == 5);
        assertEquals(5, pages(root));
    }

    static int pages(View root) {
        androidx.viewpager2.widget.ViewPager2 pager = root.findViewById(R.id.view_pager);
        // -1 while the pager or its adapter is not there yet, which keeps waitFor polling.
        return pager == null || pager.getAdapter() == null ? -1 : pager.getAdapter().getItemCount();
    }

    /** Taps the asset's row on the list and waits for its screen. */
    static void openAsset(View root, String name) {
        ((View) withText(root, name).getParent()).performClick();
        // The row is the parent of the name's text, and the asset screen is ready once its name
        // field holds that name.
        waitFor(() -> root.findViewById(R.id.edt_name) != null && name.contentEquals(((EditText) root.findViewById(R.id.edt_name)).getText()));
    }

    /** Taps a field of a dialog that opens the asset dropdown, and picks the asset there. */
    public static void pickAsset(View field, String name) {
        // The field opens the dropdown as a PopupWindow, and each poll checks the latest one for
        // the name.
        field.performClick();
        waitFor(() -> {
            PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && withText(popup.getContentView(), name) != null;
        });
        View row = withText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a card of the assets screen until its dialog shows (the dialogs wait for the asset list). */
    static Dialog openDialog(View root, int card) {
        waitFor(() -> {
            root.findViewById(card).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void renamesAnAsset() {
        View root = openAssets();
        // Bank is the seeded asset with id 2.
        openAsset(root, "Bank");
        type(root, R.id.edt_name, "Main bank");
        root.findViewById(R.id.txt_save).performClick();
        waitFor(() -> number("SELECT COUNT(*) FROM assets WHERE asset_id = 2 AND name = 'Main bank'") == 1);
        assertEquals(1L, number("SELECT COUNT(*) FROM assets WHERE asset_id = 2 AND name = 'Main bank'"));
        waitFor(() -> texts(root).contains("Main bank"));
        assertTrue(texts(root).toString(), texts(root).contains("Main bank"));
    }

    @Test
    public void deleteIsRefusedForAnAssetWithTransactionsAndRemovesAnUnusedOne() {
        // An income on asset 2, Bank, so deleting Bank is refused.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO transactions (asset_id, time, income, expense, notes) VALUES (2, 1000, 500, NULL, 'pay')");
        View root = openAssets();

        openAsset(root, "Bank");
        root.findViewById(R.id.img_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu items are not views to click, so the first item is handed to the popup's click
        // listener directly; the asserts show it is delete.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        String refused = activity.getString(R.string.can_not_delete_asset);
        waitFor(() -> texts(root).contains(refused));
        assertTrue(texts(root).toString(), texts(root).contains(refused));
        assertEquals(1L, number("SELECT COUNT(*) FROM assets WHERE asset_id = 2"));

        // Back to the list before the second asset is opened.
        nav().navigateUp();
        waitFor(() -> withText(root, "Saving") != null);
        openAsset(root, "Saving");
        root.findViewById(R.id.img_more).performClick();
        PopupMenu menu2 = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu2).getOnMenuItemClickListener().onMenuItemClick(menu2.getMenu().getItem(0));
        // Saving, asset 3, has no transactions, so it is removed and the screen returns to the
        // assets list.
        waitFor(() -> number("SELECT COUNT(*) FROM assets WHERE asset_id = 3") == 0);
        assertEquals(0L, number("SELECT COUNT(*) FROM assets WHERE asset_id = 3"));
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.assetsFragment);
        assertEquals(R.id.assetsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void transfersAnAmountAsTwoTransactions() {
        View root = openAssets();
        Dialog dialog = openDialog(root, R.id.cl_transfer);
        pickAsset(dialog.findViewById(R.id.txt_from), "Cash");
        pickAsset(dialog.findViewById(R.id.txt_to), "Bank");
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.til_amount)).getEditText().setText("25");
        dialog.findViewById(R.id.txt_positive).performClick();
        // A transfer writes two rows: an expense on the source asset and an income on the target,
        // each with notes naming the other asset.
        waitFor(() -> number("SELECT COUNT(*) FROM transactions") == 2);

        assertEquals(-2500L, number("SELECT balance FROM assets WHERE asset_id = 1"));
        assertEquals(2500L, number("SELECT balance FROM assets WHERE asset_id = 2"));
        assertEquals(2500L, number("SELECT expense FROM transactions WHERE asset_id = 1 AND notes = 'Transferred to Bank'"));
        assertEquals(2500L, number("SELECT income FROM transactions WHERE asset_id = 2 AND notes = 'Transferred from Cash'"));
    }

    @Test
    public void adjustsABalanceByATransactionOrThroughTheInitialBalance() {
        View root = openAssets();
        Dialog dialog = openDialog(root, R.id.cl_adjust);
        pickAsset(dialog.findViewById(R.id.txt_asset), "Cash");
        ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.til_new_balance)).getEditText().setText("100");
        // item_2 makes the adjustment a transaction: Cash goes from 0 to 100, an income of 10000
        // cents, and its init_balance stays 0.
        dialog.findViewById(R.id.item_2).performClick();
        dialog.findViewById(R.id.txt_positive).performClick();
        waitFor(() -> number("SELECT balance FROM assets WHERE asset_id = 1") == 10000);
        assertEquals(10000L, number("SELECT income FROM transactions WHERE asset_id = 1 AND notes = 'Balance adjustment'"));
        assertEquals(0L, number("SELECT init_balance FROM assets WHERE asset_id = 1"));

        Dialog dialog2 = openDialog(root, R.id.cl_adjust);
        pickAsset(dialog2.findViewById(R.id.txt_asset), "Bank");
        ((com.google.android.material.textfield.TextInputLayout) dialog2.findViewById(R.id.til_new_balance)).getEditText().setText("-40.5");
        // With item_2 left alone the change goes into init_balance instead. -40.5 becomes -4050
        // cents and no transaction is added, so the count stays at the one from the first
        // adjustment.
        dialog2.findViewById(R.id.txt_positive).performClick();
        waitFor(() -> number("SELECT init_balance FROM assets WHERE asset_id = 2") == -4050);
        assertEquals(-4050L, number("SELECT init_balance FROM assets WHERE asset_id = 2"));
        assertEquals(1L, number("SELECT COUNT(*) FROM transactions"));
    }

    static String text(String sql) {
        try (Cursor c = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql)) {
            // Null when the query returns no row.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void reordersByDraggingARowAndShowsTheReorderGuide() throws Exception {
        View root = openAssets();
        // This menu is a PopupWindow, so the reorder option is found by its text in the latest
        // one.
        root.findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                activity.getString(R.string.reorder_assets)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String guide = activity.getString(R.string.reorder_assets_guide);
        // Choosing reorder shows the reorder guide dialog, dismissed here before dragging.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Cash, held and dropped on Saving's place, goes between Saving and Crypto.
        RecyclerView list = root.findViewById(R.id.rv_assets);
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself to the list as an item decoration, which is how it is
        // found.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // The helper keeps its callback in a private field. Reading it by reflection lets onMove
        // and clearView be called without touch events.
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder cash = list.findViewHolderForAdapterPosition(0);
        // Cash starts at position 0. Moving its holder onto 1 and then 2 gives Bank, Saving, Cash,
        // Crypto, and clearView ends the drag.
        drag.onMove(list, cash, list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, cash, list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, cash);
        // group_concat over the subquery sorted by pos lists the names in stored order.
        waitFor(() -> "Bank,Saving,Cash,Crypto".equals(text("SELECT group_concat(name) FROM (SELECT name FROM assets ORDER BY pos)")));
        assertEquals("Bank,Saving,Cash,Crypto", text("SELECT group_concat(name) FROM (SELECT name FROM assets ORDER BY pos)"));
        // The list shows the stored order too, once the move is applied.
        waitFor(() -> "Bank,Saving,Cash,Crypto".equals(shownOrder(list)));
        assertEquals("Bank,Saving,Cash,Crypto", shownOrder(list));
    }

    /** The asset names of the list's rows, top to bottom as laid out. */
    static String shownOrder(RecyclerView list) {
        // Rows are keyed by their Y, so the result follows screen position rather than child
        // index; only the four seeded names are looked for.
        java.util.TreeMap<Float, String> rows = new java.util.TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (String name : List.of("Cash", "Bank", "Saving", "Crypto")) {
                if (withText(row, name) != null) rows.put(row.getY(), name);
            }
        }
        return String.join(",", rows.values());
    }

    /** Opens the currency dropdown of the asset screen and picks the currency. */
    static void pickCurrency(View root, String name) {
        waitFor(() -> {
            PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The currency row is clicked only when no popup is showing, so an open dropdown is
            // not toggled shut on the next poll.
            if (popup == null || !popup.isShowing()) root.findViewById(R.id.cl_currency).performClick();
            popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && withText(popup.getContentView(), name) != null;
        });
        View row = withText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesTheCurrencyOnlyOfAnAssetNoReportUses() {
        // Report 1 uses asset 2, Bank, so a currency change on Bank is refused with
        // asset_used_in_report.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO report_assets (report_id, asset_id) VALUES (1, 2)");
        // A currency of the user's own is offered too.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO currencies (type, name, secondary_name, symbol, "
                + "symbol_after, space, format, precision, rounding) VALUES (1, 'Zorkmid', 'ZMD', 'z', 0, 0, 1, 2, 0)");
        View root = openAssets();

        openAsset(root, "Bank");
        // Picking a currency for Bank brings the refusal text onto the screen.
        pickCurrency(root, "Albanian Lek");
        String refused = activity.getString(R.string.asset_used_in_report);
        waitFor(() -> texts(root).contains(refused));
        assertTrue(texts(root).toString(), texts(root).contains(refused));
        nav().navigateUp();

        waitFor(() -> withText(root, "Cash") != null);
        openAsset(root, "Cash");
        // Cash is in no report, so picking Zorkmid asks change_currency; the positive answer
        // applies the pick and saving stores it.
        pickCurrency(root, "Zorkmid");
        String title = activity.getString(R.string.change_currency);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.txt_save).performClick();
        waitFor(() -> "Zorkmid".equals(text("SELECT c.name FROM assets a JOIN currencies c ON c.currency_id = a.currency_id WHERE a.asset_id = 1")));
        assertEquals("Zorkmid", text("SELECT c.name FROM assets a JOIN currencies c ON c.currency_id = a.currency_id WHERE a.asset_id = 1"));
        // Bank's currency is unchanged by the refused pick.
        assertEquals("United States Dollar", text("SELECT c.name FROM assets a JOIN currencies c ON c.currency_id = a.currency_id WHERE a.asset_id = 2"));
    }
}
