/*
 * Runs the configuration screen for one home-screen widget. It applies the saved app color theme,
 * builds the view binding by hand, reads the widget id from the launching intent and loads that
 * widget's saved settings. It then wires the opacity slider, the buttons and a preview pager that
 * shows the saved theme page at the saved opacity. The result stays canceled unless
 * finishWithResult(true) runs, which returns the widget id.
 */
package app.pelledor

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider
import app.pelledor.adapter.AppWidgetPreviewAdapter
import animation.ListItemAnimator as PreviewItemAnimator
import app.pelledor.billing.HiltBaseActivity as BaseActivity
import app.pelledor.billing.ButtonClickListener
import app.pelledor.billing.InsetsListener
import app.pelledor.billing.PagerClickListener
import app.pelledor.billing.SliderChangeListener
import app.bindings.CoordinatorDetailBinding
import androidx.core.view.WindowCompat as ParcelReader
import pro.pelledor.R
import preferences.loadWidgetConfig
import app.pelledor.widget.AppWidgetConfig

class AppWidgetSettingsActivity : BaseActivity(0) {
    companion object { const val defaultValue = 0 }

    lateinit var binding: CoordinatorDetailBinding
    lateinit var prefs: SharedPreferences

    /**
     * Set in onCreate only after a usable widget id is found; finishWithResult(true) reads its
     * widgetId, so it must not run before then.
     */
    lateinit var appWidgetConfig: AppWidgetConfig
    lateinit var previewAdapter: AppWidgetPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme color comes from the private "data" preferences, the same file the widget
        // settings are loaded from below.
        prefs = getSharedPreferences("data", MODE_PRIVATE)
        val color = prefs.getInt("app_theme_color", 2)
        // Must run before super.onCreate and before inflation so that the views pick up the
        // theme's attributes. The default 2, like any unlisted value such as 7, falls through to
        // Purple.
        setTheme(when (color) {
            1 -> pro.pelledor.R.style.AppTheme_Pink
            3 -> pro.pelledor.R.style.AppTheme_Blue
            4 -> pro.pelledor.R.style.AppTheme_Green
            5 -> pro.pelledor.R.style.AppTheme_Yellow
            6 -> pro.pelledor.R.style.AppTheme_Orange
            else -> pro.pelledor.R.style.AppTheme_Purple
        })

        super.onCreate(savedInstanceState)
        // Set first so that any exit other than finishWithResult(true), including back navigation,
        // reports a cancel to the widget host.
        setResult(RESULT_CANCELED)
        // Content is drawn behind the system bars, and the insets listener registered below pads
        // for them.
        ParcelReader.setDecorFitsSystemWindows(window, false)

        val view = layoutInflater.inflate(R.layout.activity_app_widget_settings, null, false)
        // Fails with the resource name of the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every required view is resolved before the binding is built, so a layout lacking any one
        // of them fails before setContentView.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
            ?: missing(R.id.app_bar_layout)
        val clActions = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_actions)
            ?: missing(R.id.cl_actions)
        val coordinatorLayout = view as CoordinatorLayout
        val imgThemeNext = ViewBindings.findChildViewById<ImageView>(view, R.id.img_theme_next)
            ?: missing(R.id.img_theme_next)
        val imgThemePrev = ViewBindings.findChildViewById<ImageView>(view, R.id.img_theme_prev)
            ?: missing(R.id.img_theme_prev)
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view)
            ?: missing(R.id.nested_scroll_view)
        val sliderOpacity = ViewBindings.findChildViewById<Slider>(view, R.id.slider_opacity)
            ?: missing(R.id.slider_opacity)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: missing(R.id.toolbar)
        val txtCancel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_cancel)
            ?: missing(R.id.txt_cancel)
        // txt_opacity is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.txt_opacity) == null) missing(R.id.txt_opacity)
        val txtSave = ViewBindings.findChildViewById<TextView>(view, R.id.txt_save)
            ?: missing(R.id.txt_save)
        val txtTheme = ViewBindings.findChildViewById<TextView>(view, R.id.txt_theme)
            ?: missing(R.id.txt_theme)
        val vpPreview = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_preview)
            ?: missing(R.id.vp_preview)

        // The root CoordinatorLayout is passed twice, once as the root and once as a child slot.
        binding = CoordinatorDetailBinding(
            coordinatorLayout, appBarLayout, clActions, coordinatorLayout, imgThemeNext, imgThemePrev,
            nestedScrollView, sliderOpacity, toolbar, txtCancel, txtSave, txtTheme, vpPreview
        )
        // Registered before setContentView so that the first inset dispatch already reaches the
        // listener.
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, InsetsListener(this))
        setContentView(binding.coordinatorRoot)

        // A null intent gives 0. A missing extra gives INVALID_APPWIDGET_ID, which is also 0, so
        // both cases end at the early exit below.
        val widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: 0
        if (widgetId == 0) {
            // Passing false leaves the canceled result and does not read appWidgetConfig, which is
            // still unset at this point.
            finishWithResult(false)
            return
        }
        val appWidgetConfig = prefs.loadWidgetConfig(widgetId)
        this.appWidgetConfig = appWidgetConfig
        val slider = binding.sliderView as Slider
        slider.value = appWidgetConfig.opacity.toFloat()
        slider.setLabelFormatter(InsetsListener(this))
        slider.addOnChangeListener(SliderChangeListener(this))

        (binding.toolbarView as MaterialToolbar).setNavigationOnClickListener(ButtonClickListener(this, 0))
        binding.subtitleView.setOnClickListener(ButtonClickListener(this, 1))
        binding.titleView.setOnClickListener(ButtonClickListener(this, 2))
        (binding.panelView as ImageView).setOnClickListener(PagerClickListener(binding, 0))
        binding.iconView.setOnClickListener(PagerClickListener(binding, 1))

        val adapter = AppWidgetPreviewAdapter()
        previewAdapter = adapter
        val viewPager = binding.pagerView as ViewPager2
        viewPager.adapter = adapter
        // Keeps one neighbouring preview page built on each side, so paging between themes does
        // not rebuild them.
        viewPager.offscreenPageLimit = 1
        (viewPager.getChildAt(0) as RecyclerView).itemAnimator = PreviewItemAnimator()
        (viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        // The callback is in place before the jump to the saved page below.
        viewPager.registerOnPageChangeCallback(PreviewPageChangeCallback(this, 2))
        // Stored themes 1 to 8 map to pages 0 to 7; for example, theme 5 opens page 4. Any other
        // value throws and aborts onCreate. Passing false makes the jump instant, with no smooth
        // scroll.
        viewPager.setCurrentItem(when (appWidgetConfig.theme) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            8 -> 7
            else -> throw IllegalArgumentException()
        }, false)
        // The stored opacity is a percentage, so 75 becomes an alpha of 0.75f. The refresh
        // afterwards redraws the previews with it.
        adapter.alpha = appWidgetConfig.opacity / 100.0f
        adapter.refresh()
    }

    /**
     * With ok true it sets RESULT_OK carrying the widget id; with false the canceled result set in
     * onCreate stands. In both cases the activity finishes.
     */
    fun finishWithResult(ok: Boolean) {
        if (ok) setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetConfig.widgetId))
        finish()
    }
}
