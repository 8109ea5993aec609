@file:JvmName("BalanceService")

package preferences

import android.content.SharedPreferences
import app.pelledor.widget.AppWidgetConfig

/**
 * The settings of the widget widgetId as AppWidgetConfig.save wrote them: theme 1 and full opacity
 * until it is configured, asset -1 when none is stored (the widget then shows the first asset).
 */
fun SharedPreferences.loadWidgetConfig(widgetId: Int): AppWidgetConfig = AppWidgetConfig(
    widgetId,
    getInt("app_widget_theme_$widgetId", 1),
    getInt("app_widget_opacity_$widgetId", 100),
    getInt("app_widget_asset_$widgetId", -1)
)

/** The asset that the widget widgetId shows, -1 when none is stored. */
fun SharedPreferences.getWidgetAssetId(widgetId: Int): Int = loadWidgetConfig(widgetId).asset
