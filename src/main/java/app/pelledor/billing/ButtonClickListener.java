/*
 * Click handler for the widget settings screen's buttons. The action code given at construction
 * picks the branch. Action 1 stores the activity's widget config, refreshes that widget and
 * finishes with success. Action 0 and every other code finish with failure and save nothing. It
 * reads the activity's appWidgetConfig and prefs fields, so it must fire only after the activity
 * has set them.
 */
package app.pelledor.billing;

import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.view.View;

import app.pelledor.AppWidgetSettingsActivity;

import app.pelledor.utils.AppUtils;

import app.pelledor.widget.AppWidgetConfig;
import helpers.Utils;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 1 saves anything.
     */
    public final int action;
    public final AppWidgetSettingsActivity activity;

    public ButtonClickListener(AppWidgetSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int i = AppWidgetSettingsActivity.defaultValue;
        AppWidgetSettingsActivity appWidgetSettingsActivity = this.activity;
        Utils.checkParameter(appWidgetSettingsActivity, "this$0");
        switch (action) {
            case 0:
                appWidgetSettingsActivity.finishWithResult(false);
                return;
            case 1: {
                // Saves the configuration, updates the widget and closes with success
                AppWidgetConfig config = appWidgetSettingsActivity.appWidgetConfig;
                if (config == null) {
                    Utils.throwUninitialized("appWidgetConfig");
                    throw null;
                }
                SharedPreferences prefs = appWidgetSettingsActivity.prefs;
                if (prefs == null) {
                    Utils.throwUninitialized("prefs");
                    throw null;
                }
                // Saving comes before the widget update, which is handed the same prefs and the
                // config's widgetId.
                config.save(prefs);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(appWidgetSettingsActivity);
                // The fields are read again rather than reused, and each read throws if the field
                // is still unset.
                SharedPreferences prefs2 = appWidgetSettingsActivity.prefs;
                if (prefs2 == null) {
                    Utils.throwUninitialized("prefs");
                    throw null;
                }
                AppWidgetConfig config2 = appWidgetSettingsActivity.appWidgetConfig;
                if (config2 == null) {
                    Utils.throwUninitialized("appWidgetConfig");
                    throw null;
                }
                AppUtils.updateAppWidgets(appWidgetSettingsActivity, prefs2, appWidgetManager, config2.widgetId);
                appWidgetSettingsActivity.finishWithResult(true);
                return;
            }
            // Unknown codes behave like 0, so a wrong code closes the screen without saving.
            default:
                appWidgetSettingsActivity.finishWithResult(false);
                return;
        }
    }
}
