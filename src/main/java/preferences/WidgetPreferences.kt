package preferences

import android.content.SharedPreferences

/** The asset that the widget widgetId shows (AppWidgetConfig.save), -1 when none is stored. */
fun SharedPreferences.getWidgetAssetId(widgetId: Int): Int = getInt("app_widget_asset_$widgetId", -1)
