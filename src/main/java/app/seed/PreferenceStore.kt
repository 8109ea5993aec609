package app.seed

import android.content.SharedPreferences

/**
 * The app's settings repository over the preferences file "data" (keys in shared/maps/jobs.md §4).
 * Also known to callers as PreferencesRepository and ExpenseRepository.
 */
class PreferenceStore(@JvmField val prefs: SharedPreferences) {
    /** The same preferences, under the name the settings screens read. */
    @JvmField val sharedPreferences = prefs

    @JvmField
    val preferences: SharedPreferences = prefs

    /** One editor for the callers' put…().apply() chains. */
    @JvmField
    val editor: SharedPreferences.Editor = prefs.edit()

    fun getInt(defaultValue: Int, key: String): Int = prefs.getInt(key, defaultValue)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun saveInt(value: Int, key: String) = putInt(value, key)

    /** Counts one more use under key and returns the new count (defaultValue + 1 the first time). */
    fun getCounter(defaultValue: Int, key: String): Int {
        val count = prefs.getInt(key, defaultValue) + 1
        prefs.edit().putInt(key, count).apply()
        return count
    }

    /** The asset that app widget widgetId shows (AppWidgetConfig.save writes it), -1 when none. */
    fun getWidgetAssetId(widgetId: Int): Int = prefs.getInt("app_widget_asset_$widgetId", -1)
}
