/*
 * Holds one home-screen widget's settings (theme, background opacity and selected asset id) and
 * stores them in SharedPreferences under that widget's id. The widget coroutines load a config for
 * an id, may change its asset, and write it back with save.
 */
package app.pelledor.widget;

import android.content.SharedPreferences;
import common.CancellationHelper;
import runtime.Checks;

public final class AppWidgetConfig {
    /**
     * Mutable so that the navigation and full-update code can switch the shown asset before
     * saving.
     */
    public int asset;
    public int opacity;
    public int theme;
    public final int widgetId;

    public AppWidgetConfig(int widgetId, int theme, int opacity, int asset) {
        this.widgetId = widgetId;
        this.theme = theme;
        this.opacity = opacity;
        this.asset = asset;
    }

    /**
     * Writes theme, opacity and asset as three int entries whose keys end in the widget id, so
     * widget 7 uses "app_widget_theme_7", "app_widget_opacity_7" and "app_widget_asset_7". The id
     * is only a key suffix and is never stored as a value. apply commits asynchronously and
     * returns at once.
     */
    public final void save(SharedPreferences sharedPreferences) {
        Checks.checkNotNullParameter(sharedPreferences, "prefs");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int id = this.widgetId;
        edit.putInt("app_widget_theme_" + id, this.theme);
        edit.putInt("app_widget_opacity_" + id, this.opacity);
        edit.putInt("app_widget_asset_" + id, this.asset);
        edit.apply();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWidgetConfig)) {
            return false;
        }
        AppWidgetConfig appWidgetConfig = (AppWidgetConfig) obj;
        // Two configs are equal only when all four fields match, including the widget id.
        if (this.widgetId != appWidgetConfig.widgetId || this.theme != appWidgetConfig.theme || this.opacity != appWidgetConfig.opacity || this.asset != appWidgetConfig.asset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.asset) + CancellationHelper.combineHash(this.opacity, CancellationHelper.combineHash(this.theme, Integer.hashCode(this.widgetId) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int id = this.widgetId;
        int theme = this.theme;
        int opacity = this.opacity;
        int asset = this.asset;
        return "AppWidgetConfig(id=" + id + ", theme=" + theme + ", opacity=" + opacity + ", asset=" + asset + ")";
    }
}
