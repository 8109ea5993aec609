/*
 * Robolectric tests that drive the home-screen widget end to end. A shadowed AppWidgetManager
 * reapplies partial updates onto the hosted views, so the tests can read what the widget shows
 * straight from the view tree. Each test starts MainActivity as a launcher does and waits until
 * the four seeded assets exist. It then places a widget and acts on it through its settings
 * activity, its buttons, direct SQL or the home view model. waitFor then polls until the rendered
 * text or the shared preferences show the change.
 */
package app.pelledor.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.jobs.InsertTransactionJob
import app.model.Transaction
import app.pelledor.AppWidgetSettingsActivity
import app.pelledor.MainActivity
import app.pelledor.data.AppDatabase
import app.pelledor.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowDialog
import pro.pelledor.R
import tasks.SaveCounterAction
import java.time.Duration

/**
 * The launcher host's part of a partial update, which Robolectric's AppWidgetManager leaves out:
 * the new views are reapplied on the widget's shown views.
 */
@Implements(AppWidgetManager::class)
class LauncherAppWidgetManager : ShadowAppWidgetManager() {
    /**
     * Without this override, changes the widget sends as partial updates would not show on the
     * views that text() and getViewFor read.
     */
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
        // getViewFor gives the host view inflated when the widget was created, the same view the
        // tests inspect.
        val host = getViewFor(appWidgetId)
        // Posted to the main looper instead of run at once, so the reapply happens when waitFor
        // idles the looper; reapply applies the actions onto the existing view tree instead of
        // inflating a new one.
        android.os.Handler(Looper.getMainLooper()).post { views.reapply(host.context, host) }
    }
}

/** The home-screen widget as a launcher drives it: placed, configured, tapped and redrawn. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h900dp", shadows = [LauncherAppWidgetManager::class])
class AppWidgetTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The preference file the widget settings are keyed in per widget id, as app_widget_theme_,
     * app_widget_opacity_ and app_widget_asset_ followed by the id.
     */
    private val prefs = app.getSharedPreferences("data", Context.MODE_PRIVATE)
    private lateinit var widgets: ShadowAppWidgetManager
    private lateinit var home: ActivityController<MainActivity>

    @Before
    fun startApp() {
        // The shadow here is the LauncherAppWidgetManager installed by @Config, so partial updates
        // reach the hosted views.
        widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Built from the launcher intent and taken through setup(), which creates, starts and
        // resumes it, so the home screen and its database seeding run as on a real start.
        home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)).setup()
        // The seeded assets are written once the home screen shows them.
        waitFor { assetCount() == 4L }
    }

    @After
    fun close() {
        // Tears down the home activity, then closes the database and clears the shared instance so
        // a later getInstance does not return the closed one.
        home.pause().stop().destroy()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun assetCount(): Long =
        AppDatabase.getInstance(app).query("SELECT COUNT(*) FROM assets", null).use { it.moveToFirst(); it.getLong(0) }

    /**
     * Reads the first column of the first row, so it suits single-value queries such as COUNT(*).
     */
    private fun count(sql: String): Long =
        AppDatabase.getInstance(app).query(sql, null).use { it.moveToFirst(); it.getLong(0) }

    private fun exec(sql: String) = AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(sql)

    /** Runs the main looper until condition holds (Room and the widget work on other threads), at most 30 s. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Gives up silently after 30 s of wall time, so a test must still assert its condition
        // afterwards.
        while (!condition() && System.currentTimeMillis() < end) {
            // Advancing the main looper's fake clock by 50 ms runs posted work, including the
            // reapply posted by partiallyUpdateAppWidget; the real sleep lets background threads
            // progress between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Reads the text from the host view, so it shows only what an update has already applied.
     */
    private fun text(widgetId: Int, id: Int): String =
        widgets.getViewFor(widgetId).findViewById<TextView>(id).text.toString()

    /** Places a widget and waits for its first full render. */
    private fun placeWidget(): Int {
        val widgetId = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_1)
        // An empty asset name means the first render hasn't landed yet.
        waitFor { text(widgetId, R.id.txt_asset).isNotEmpty() }
        return widgetId
    }

    @Test
    fun configuringSavesThemeOpacityAndAssetAndTheWidgetShowsTheAssetBalance() {
        // Set before the widget is placed so the first render already reads it; 12345 is shown
        // with two decimal places as $123.45.
        exec("UPDATE assets SET balance = 12345 WHERE asset_id = 1")
        val widgetId = placeWidget()
        val settings = Robolectric.buildActivity(AppWidgetSettingsActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val activity = settings.get()
        // Two steps of the theme picker; the assert below expects theme 3 to be saved.
        activity.findViewById<View>(R.id.img_theme_next).performClick()
        activity.findViewById<View>(R.id.img_theme_next).performClick()
        // 60 percent opacity: the widget draws its background at alpha 153, which is 255 × 60 /
        // 100.
        activity.findViewById<com.google.android.material.slider.Slider>(R.id.slider_opacity).value = 60f
        activity.findViewById<View>(R.id.txt_save).performClick()
        val blue = app.getColor(R.color.blue_dark_primary)
        // The balance text turning the blue theme's colour is the sign that the saved settings
        // reached the widget.
        waitFor { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.txt_balance).currentTextColor == blue }

        assertEquals(3, prefs.getInt("app_widget_theme_$widgetId", 0))
        assertEquals(60, prefs.getInt("app_widget_opacity_$widgetId", 0))
        // No asset was picked in the settings, so the saved asset is 1, the one the widget already
        // showed.
        assertEquals(1, prefs.getInt("app_widget_asset_$widgetId", -1))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("Cash", text(widgetId, R.id.txt_asset))
        assertEquals("$123.45", text(widgetId, R.id.txt_balance))
        assertEquals(153, widgets.getViewFor(widgetId).findViewById<ImageView>(R.id.img_background).imageAlpha)
    }

    @Test
    fun aWidgetWithNoAssetLeftIsStillDrawnWithItsButtons() {
        // With every asset deleted the widget has no name or balance to show.
        exec("DELETE FROM assets")
        val widgetId = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_1)
        // There's no asset text to wait on here, so the next button getting a click listener marks
        // the render; the assert repeats the check because waitFor doesn't fail on timeout.
        waitFor { widgets.getViewFor(widgetId).findViewById<View>(R.id.img_next).hasOnClickListeners() }
        assertTrue(widgets.getViewFor(widgetId).findViewById<View>(R.id.img_next).hasOnClickListeners())
    }

    @Test
    fun aCurrencyRoundedToItsOwnPrecisionShowsTheWholeBalance() {
        // Makes each currency's rounding equal its precision, a case where no digits of 1234 may
        // be dropped: it must show as $12.34.
        exec("UPDATE currencies SET rounding = precision")
        exec("UPDATE assets SET balance = 1234 WHERE asset_id = 1")
        val widgetId = placeWidget()
        assertEquals("$12.34", text(widgetId, R.id.txt_balance))
    }

    @Test
    fun backingOutOfTheSettingsLeavesTheWidgetUnconfigured() {
        // No wait for the first render, since only the settings activity's result and the saved
        // theme are checked.
        val widgetId = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_1)
        val activity = Robolectric.buildActivity(AppWidgetSettingsActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        activity.findViewById<View>(R.id.img_theme_next).performClick()
        // Cancel after changing the theme, to show that a change seen on screen isn't saved.
        activity.findViewById<View>(R.id.txt_cancel).performClick()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // The second theme was shown but not saved.
        assertEquals(1, prefs.getInt("app_widget_theme_$widgetId", 1))
    }

    @Test
    fun aSavedTransactionRedrawsTheWidgetBalance() {
        val widgetId = placeWidget()
        // Before any transaction the Cash balance is zero.
        assertEquals("$0.00", text(widgetId, R.id.txt_balance))
        val navHost = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The home destination is the nav host's primary fragment; its view model's scope runs the
        // same jobs the transaction sheet launches.
        val viewModel = (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).viewModel

        // As the transaction sheet saves a new expense of $2.50 on Cash.
        viewModel.viewModelScope.launch(block = InsertTransactionJob(Transaction(0, 1, System.currentTimeMillis(), null, 250L, null), viewModel))
        // Waits for any change, then asserts the exact text: the 250 in the fifth Transaction
        // argument is the expense, shown as -$2.50.
        waitFor { text(widgetId, R.id.txt_balance) != "$0.00" }

        assertEquals("-$2.50", text(widgetId, R.id.txt_balance))

        // As the sheet's confirmed delete removes it again.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = SaveCounterAction(Transaction(1, 1, 0L, null, 250L, null), viewModel, null)
            as suspend CoroutineScope.() -> Unit)
        // Transaction id 1 is the row the insert above created, so removing it brings the balance
        // back to $0.00.
        waitFor { text(widgetId, R.id.txt_balance) != "-$2.50" }
        assertEquals("$0.00", text(widgetId, R.id.txt_balance))
    }

    @Test
    fun plusStartsTheAppOnTheTransactionSheetForTheWidgetAsset() {
        val widgetId = placeWidget()
        // commit() writes synchronously, so the asset is stored before the plus button is clicked.
        prefs.edit().putInt("app_widget_asset_$widgetId", 2).commit()
        widgets.getViewFor(widgetId).findViewById<View>(R.id.img_plus).performClick()
        // Robolectric records the started activity without launching it, so the test builds the
        // activity itself from that intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("app.pelledor.WIDGET_PLUS", started.action)

        // Room may hand the asset list over before the activity resumes: the request still opens the sheet.
        val fromWidget = Robolectric.buildActivity(MainActivity::class.java, started).create().start().postCreate(null)
        val navHost = fromWidget.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Resume is held back until the pager adapter has its asset list, to reproduce the case
        // where the data arrives first.
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.pagerAdapter?.assets != null }
        fromWidget.resume().visible()
        // The widget's request should end on the transaction sheet destination.
        waitFor { navHost.navController.currentDestination?.id == R.id.transactionBottomSheet }
        val entry = navHost.navController.currentBackStackEntry!!
        // The sheet is opened for asset 2, taken from the preference set above, and as an income,
        // not an expense.
        assertEquals(2, entry.arguments!!.getInt("assetId"))
        assertFalse(entry.arguments!!.getBoolean("isExpense"))

        // The sheet opens on the widget's asset and saves an income there.
        // The first-run currency dialog may show over the home screen too, so the sheet is looked up by its keypad.
        val sheetDialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.txt_num_5) != null } }
        // The sheet's asset label reading Bank confirms that it opened on asset 2.
        waitFor { sheetDialog()?.findViewById<TextView>(R.id.txt_asset)?.text?.toString() == "Bank" }
        val sheet = sheetDialog()!!
        // Typing 5 and saving stores an income of 500 on asset 2; amounts are kept in hundredths,
        // as the $2.50 expense above was 250.
        sheet.findViewById<View>(R.id.txt_num_5).performClick()
        sheet.findViewById<View>(R.id.txt_save).performClick()
        waitFor { count("SELECT COUNT(*) FROM transactions WHERE asset_id = 2 AND income = 500") == 1L }
        assertEquals(1L, count("SELECT COUNT(*) FROM transactions WHERE asset_id = 2 AND income = 500"))
        // This second MainActivity isn't the one close() tears down, so it is destroyed here.
        fromWidget.pause().stop().destroy()
    }

    @Test
    fun nextStepsTheWidgetToTheFollowingAssetByPos() {
        val widgetId = placeWidget()
        assertEquals("Cash", text(widgetId, R.id.txt_asset))

        // Stepping follows asset position: Bank comes after Cash and becomes the widget's saved
        // asset, 2.
        widgets.getViewFor(widgetId).findViewById<View>(R.id.img_next).performClick()
        waitFor { text(widgetId, R.id.txt_asset) != "Cash" }

        assertEquals("Bank", text(widgetId, R.id.txt_asset))
        assertEquals(2, prefs.getInt("app_widget_asset_$widgetId", -1))
    }
}
