package app.pelledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.pelledor.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does from the manifest's launcher and prints what the first screen
 * shows: `mvn -B -o test -Dtest=StartAppTest`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w420dp-h900dp")
public class StartAppTest {
    ActivityController<MainActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    /** The launcher intent of the manifest, started through App.onCreate and MainActivity. */
    public static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pro.pelledor", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until condition holds (Room works on its own threads), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 5_000);
    }

    /** Lets the app run its pending work for a second, to see that something does not happen. */
    public static void settle() {
        waitFor(() -> false, 1_000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Shown and on the screen: pages of the pager beside the current one are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void startsOnHomeWithTheSeededAssetsAndTheirBalances() {
        controller = launch();
        View root = controller.get().getWindow().getDecorView();
        // Balance, then the period's income and expense
        waitFor(() -> java.util.Collections.frequency(visibleTexts(root), "$0.00") >= 3);
        List<String> texts = visibleTexts(root);
        System.out.println("\nFirst screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("Cash"));
        assertEquals(texts.toString(), 3, java.util.Collections.frequency(texts, "$0.00"));
        assertTrue(texts.toString(), texts.contains("This month"));
        assertTrue(texts.toString(), texts.contains("Home"));
    }

    @Test
    public void theAppAppliesTheStoredThemeModeAtStart() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("data", android.content.Context.MODE_PRIVATE).edit().putInt("app_theme_mode", 1).commit();
        app.onCreate();
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        app.getSharedPreferences("data", android.content.Context.MODE_PRIVATE).edit().putInt("app_theme_mode", 2).commit();
        app.onCreate();
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        app.getSharedPreferences("data", android.content.Context.MODE_PRIVATE).edit().remove("app_theme_mode").commit();
        app.onCreate();
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }
}
