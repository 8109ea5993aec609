/*
 * Launches MainActivity from a launcher intent before each test and drives the Currencies, Tags
 * and People screens through taps, typing, popups and dialogs, then checks both the visible texts
 * and the rows Room stored, read back with raw SQL. Every action is followed by a main-looper
 * pump, and waitFor polls because database work finishes on other threads. The string and exec
 * helpers use the static AppDatabase.INSTANCE, so they only work between start, which opens the
 * app, and close, which closes the database and clears the instance so the next test builds its
 * own.
 */
package app.pelledor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.items.AccountItem;
import app.items.AdapterItem;
import app.items.SeparatorItem;
import app.pelledor.MainActivity;
import app.pelledor.adapter.CurrencyAdapter;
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
import org.robolectric.shadows.ShadowDialog;

import pro.pelledor.R;

/** Settings → Currencies, Tags and People, driven from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest {
    /**
     * Rebuilt by start for every test; its current activity is where views are looked up.
     */
    ActivityController<MainActivity> controller;
    /**
     * Nav controller of the host fragment, used to read the current destination and to navigate
     * straight to a screen with arguments.
     */
    NavController nav;

    @Before
    public void start() {
        // A launcher intent makes the activity start the way it would from the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        // setup runs create, start and resume, so the first screen's views exist when the test
        // body begins.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        nav = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    @After
    public void close() {
        // Ends the activity's lifecycle before the database is closed. Clearing INSTANCE
        // afterwards keeps a later test from reusing the closed database.
        controller.pause().stop().destroy();
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** Runs the main looper until condition holds (Room works on its own threads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 30,000 ms. On timeout the method just returns without failing, so each
        // caller follows it with its own assertion.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Pumping first lets results that Room posted back to the main thread reach the views
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                // A short pause gives the database threads time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Only the activity's own window. Dialogs and popups live in separate windows and are reached
     * through latestDialog and latestPopup.
     */
    View root() {
        return controller.get().getWindow().getDecorView();
    }

    /**
     * Depth-first walk that collects non-empty TextViews into the list it is given and returns
     * that list. isShown is false if the view or any ancestor is hidden, so texts on hidden parts
     * are skipped.
     */
    static List<TextView> texts(View view, List<TextView> into) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /**
     * Matches the whole text exactly and returns the first hit in tree order, or null when nothing
     * visible matches.
     */
    static TextView find(View root, String text) {
        for (TextView view : texts(root, new ArrayList<>())) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /**
     * If waitFor timed out, the assertion fails and its message lists every visible text, which
     * shows what the screen held instead.
     */
    TextView waitForText(String text) {
        waitFor(() -> find(root(), text) != null);
        TextView view = find(root(), text);
        assertTrue(text + " not in " + texts(root(), new ArrayList<>()), view != null);
        return view;
    }

    /**
     * The view must exist in the activity window, otherwise findViewById gives null and the click
     * throws.
     */
    void click(int id) {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No looper pump here, so text watcher effects that are posted show up only after a later
     * click or waitForText.
     */
    void type(int textInputLayout, String text) {
        ((TextInputLayout) controller.get().findViewById(textInputLayout)).getEditText().setText(text);
    }

    /** Clicks a view of the latest popup window or dialog. */
    static void clickIn(View window, int id) {
        // Looked up inside the given window's view tree, not the activity's.
        window.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View latestPopup() {
        // Content view of the newest popup window, such as the overflow menu opened by img_more.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View latestDialog() {
        // Waits because a dialog can be shown in a posted step after the click. It stops once the
        // most recent dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    static String string(String sql, Object... args) {
        // The cursor is closed by try-with-resources. Returns column 0 of the first row as text,
        // or null when there is no row, so numbers come back as strings such as "1|4".
        try (Cursor c = AppDatabase.INSTANCE.query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static void exec(String sql, Object... args) {
        // Writes with raw SQL, going around the app's own data layer, to set up a state before the
        // screens are opened.
        AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    /** Settings (the manage tab), then one of its rows. */
    void settings(int row) {
        // The bottom-navigation tab is clicked, then the row is waited for because the settings
        // screen may not be inflated yet.
        click(R.id.manageFragment);
        waitFor(() -> controller.get().findViewById(row) != null);
        click(row);
    }

    /** Taps the list row that shows text. */
    void tapRow(String text) {
        ((View) waitForText(text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Navigates without going through the UI, for example to open a currency by id.
     */
    void open(int destination, Bundle args) {
        nav.navigate(destination, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSeededCurrenciesUnderWorldAndCryptoHeaders() {
        settings(R.id.txt_currencies);
        waitForText("World currencies");
        waitForText("Afghan Afghani");
        // Below the world currencies, the crypto ones under their own header.
        CurrencyAdapter adapter = (CurrencyAdapter) ((RecyclerView) controller.get().findViewById(R.id.rv_currencies)).getAdapter();
        List<AdapterItem> items = adapter.snapshot().getItems();
        // indexOf depends on SeparatorItem comparing by value, and this separator starts the
        // crypto section.
        int crypto = items.indexOf(new SeparatorItem(3, false));
        assertEquals(new SeparatorItem(2, true), items.get(0));
        // The first row after the crypto separator, so crypto currencies are listed in name order
        // starting at "Binance Coin".
        assertEquals("Binance Coin", ((AccountItem) items.get(crypto + 1)).account.name);
        // The rows strictly between index 0 and the crypto separator number crypto - 1. For
        // example, if crypto is 160, exactly 159 type-2 rows must exist, so the type-2 rows are
        // all in that block and none come after.
        assertEquals(crypto - 1, items.stream().filter(i -> i instanceof AccountItem && ((AccountItem) i).account.type == 2).count());
        // A row opens its currency for editing.
        tapRow("Afghan Afghani");
        // Tapping a row leads to the edit screen, whose title adds the code in parentheses.
        assertEquals(R.id.currencyFragment, nav.getCurrentDestination().getId());
        waitForText("Afghan Afghani (AFN)");
    }

    @Test
    public void addsACustomCurrencyWhoseExampleFollowsTheChosenFormat() {
        settings(R.id.txt_currencies);
        waitForText("Afghan Afghani");
        click(R.id.fab_add);
        type(R.id.til_name, "Gold");
        type(R.id.til_symbol, "g");
        // The default example puts the symbol before the number, with no space, comma thousands
        // and a dot for decimals.
        waitForText("e.g. g9,999.99");
        click(R.id.cl_format);
        View dialog = latestDialog();
        ((android.widget.RadioButton) dialog.findViewById(R.id.item_2)).setChecked(true);
        clickIn(dialog, R.id.txt_positive);
        waitForText("e.g. g9.999,99");
        click(R.id.cl_symbol_after);
        click(R.id.cl_space_between);
        // Both toggles together move the symbol after the number and add a space.
        waitForText("e.g. 9.999,99 g");
        click(R.id.txt_save);
        // type = 1 marks user-made currencies, as the insert in the next test also shows.
        waitFor(() -> string("SELECT name FROM currencies WHERE type = 1") != null);
        // Traced from the steps above: symbol_after 1 and space 1 from the two toggles, format 2
        // from item_2, precision 2 and rounding -1 left at their defaults.
        assertEquals("Gold|g|1|1|2|2|-1", string("SELECT name || '|' || symbol || '|' || symbol_after || '|' || space || '|' || format || '|' || precision || '|' || rounding FROM currencies WHERE type = 1"));
        // The list shows it under Custom.
        waitForText("Custom");
        waitForText("Gold");
    }

    @Test
    public void refusesToDeleteACustomCurrencyInUseAndResetsABuiltInOne() {
        // A custom currency with symbol before, no space and format 1, so its example reads
        // "g9,999.99".
        exec("INSERT INTO currencies (type, name, symbol, symbol_after, space, format, precision, rounding) VALUES (1, 'Gold', 'g', 0, 0, 1, 2, -1)");
        String gold = string("SELECT currency_id FROM currencies WHERE name = 'Gold'");
        // Linking the Cash asset to it puts the currency in use, which must block the delete
        // below.
        exec("UPDATE assets SET currency_id = ? WHERE name = 'Cash'", gold);
        settings(R.id.txt_currencies);
        tapRow("Gold");
        waitForText("e.g. g9,999.99");
        click(R.id.img_more);
        clickIn(latestPopup(), R.id.txt_delete);
        // Confirming the delete must show the refusal text and keep the row.
        clickIn(latestDialog(), R.id.txt_positive);
        waitForText("This currency is used by an asset and cannot be deleted");
        assertEquals("Gold", string("SELECT name FROM currencies WHERE currency_id = ?", gold));

        // Euro edited to no space, then reset to its defaults.
        String euro = string("SELECT currency_id FROM currencies WHERE secondary_name = 'EUR'");
        // Changing the stored row by SQL stands in for an earlier edit, so the reset has something
        // to undo.
        exec("UPDATE currencies SET space = 0, format = 1 WHERE currency_id = ?", euro);
        // Back to the list first, so the Euro screen opens on top of the list and not on top of
        // Gold.
        nav.popBackStack();
        Bundle args = new Bundle();
        args.putInt("currencyId", Integer.parseInt(euro));
        open(R.id.currencyFragment, args);
        waitForText("e.g. 9,999.99€");
        click(R.id.img_more);
        clickIn(latestPopup(), R.id.txt_reset_defaults);
        clickIn(latestDialog(), R.id.txt_positive);
        // After the reset the example returns to a space thousands separator, a comma for decimals
        // and a space before the symbol, and the row holds space 1 and format 4.
        waitForText("e.g. 9 999,99 €");
        assertEquals("1|4", string("SELECT space || '|' || format FROM currencies WHERE currency_id = ?", euro));
    }

    @Test
    public void listsTagsMostUsedFirst() {
        // Giving #Travel 7 usages sorts it above the other tags. The list shows names without the
        // leading '#'.
        exec("UPDATE labels SET usages = 7 WHERE name = '#Travel'");
        settings(R.id.txt_tags);
        waitForText("7 transactions");
        RecyclerView list = controller.get().findViewById(R.id.rv_labels);
        // getChildAt(0) is the first row laid out at the top of the list.
        TextView firstName = list.getChildAt(0).findViewById(R.id.txt_name);
        assertEquals("Travel", firstName.getText().toString());
        assertEquals("Tags", ((androidx.appcompat.widget.Toolbar) controller.get().findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void addsATagAndRefusesASecondOneWithTheSameName() {
        settings(R.id.txt_tags);
        click(R.id.fab_add);
        type(R.id.til_name, "Air fare");
        type(R.id.til_notes, "summer");
        click(R.id.txt_save);
        // The stored name is "#Air_fare": the '#' is added and the space becomes an underscore, so
        // every query here uses that form.
        waitFor(() -> string("SELECT notes FROM labels WHERE name = '#Air_fare'") != null);
        assertEquals("summer", string("SELECT notes FROM labels WHERE name = '#Air_fare'"));
        // A successful save returns to the tags list.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.labelsFragment);

        // Opened and left unchanged, it leaves without asking; edited, its notes are saved.
        tapRow("Air fare");
        // Waiting until the notes are loaded matters: going back earlier would not test the
        // unchanged-screen case.
        waitFor(() -> ((TextInputLayout) controller.get().findViewById(R.id.til_notes)).getEditText().length() > 0);
        // With nothing changed, back leaves at once with no confirmation, which the next assertion
        // checks.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.labelsFragment, nav.getCurrentDestination().getId());
        tapRow("Air fare");
        waitFor(() -> ((TextInputLayout) controller.get().findViewById(R.id.til_notes)).getEditText().length() > 0);
        type(R.id.til_notes, "winter");
        click(R.id.txt_save);
        waitFor(() -> "winter".equals(string("SELECT notes FROM labels WHERE name = '#Air_fare'")));
        assertEquals("winter", string("SELECT notes FROM labels WHERE name = '#Air_fare'"));

        // A second tag with the same name is refused with an error on the name field, and only one
        // row stays stored.
        click(R.id.fab_add);
        type(R.id.til_name, "Air fare");
        click(R.id.txt_save);
        waitFor(() -> ((TextInputLayout) controller.get().findViewById(R.id.til_name)).getError() != null);
        assertEquals("This name is already in use", ((TextInputLayout) controller.get().findViewById(R.id.til_name)).getError().toString());
        assertEquals("1", string("SELECT COUNT(*) FROM labels WHERE name = '#Air_fare'"));
    }

    @Test
    public void deletesAnUnusedPersonAndRefusesTheLastOne() {
        // A person is stored with is_person 1 and an '@' prefix, which the list leaves out.
        exec("INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (1, '@Ann', NULL, 3, 0, 0)");
        settings(R.id.txt_people);
        tapRow("Ann");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.labelFragment);
        click(R.id.img_more);
        clickIn(latestPopup(), R.id.txt_delete);
        clickIn(latestDialog(), R.id.txt_positive);
        // After the delete the screen closes, and the row for '@Ann' is gone.
        waitFor(() -> nav.getCurrentDestination().getId() != R.id.labelFragment);
        assertEquals(null, string("SELECT name FROM labels WHERE name = '@Ann'"));

        // @Me is now the only person and stays.
        tapRow("Me");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.labelFragment);
        click(R.id.img_more);
        clickIn(latestPopup(), R.id.txt_delete);
        clickIn(latestDialog(), R.id.txt_positive);
        waitForText("The last person cannot be deleted");
        assertFalse(string("SELECT name FROM labels WHERE name = '@Me'") == null);
    }
}
