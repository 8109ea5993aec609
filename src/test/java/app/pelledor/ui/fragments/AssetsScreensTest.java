package app.pelledor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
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

import pro.pelledor.R;

/** The assets screens, driven from MainActivity as a user would (issue 7, jobs 22-28). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AssetsScreensTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    NavController nav() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host);
    }

    /** Opens Settings -> Assets and waits for the seeded list. */
    View openAssets() {
        nav().navigate(R.id.assetsFragment);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Crypto"));
        return root;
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

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static View withText(View view, String text) {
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
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : -1;
        }
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void listsTheAssetsAndAddsOneThatHomeShows() {
        View root = openAssets();
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Cash", "Bank", "Saving", "Crypto")));

        root.findViewById(R.id.fab_add).performClick();
        waitFor(() -> root.findViewById(R.id.til_name) != null);
        type(root, R.id.edt_name, "Wallet");
        type(root, R.id.edt_notes, "pocket money");
        type(root, R.id.edt_init_balance, "12.50");
        root.findViewById(R.id.txt_save).performClick();
        waitFor(() -> number("SELECT COUNT(*) FROM assets WHERE name = 'Wallet'") == 1);

        assertEquals(1250L, number("SELECT init_balance FROM assets WHERE name = 'Wallet'"));
        assertEquals(81L, number("SELECT currency_id FROM assets WHERE name = 'Wallet'"));
        // After the four seeded assets.
        assertEquals(5L, number("SELECT pos FROM assets WHERE name = 'Wallet'"));
        waitFor(() -> texts(root).contains("Wallet"));
        assertTrue(texts(root).toString(), texts(root).contains("pocket money"));
    }
}
