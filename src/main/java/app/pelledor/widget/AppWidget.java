package app.pelledor.widget;

import android.appwidget.AppWidgetManager;
import app.pelledor.utils.AppUtils;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.pelledor.App;
import app.pelledor.billing.ApplicationModuleImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The home-screen balance widget. A full update renders each placed widget (WidgetUpdater); the
 * arrows' "app.pelledor.WIDGET_NAVIGATE" broadcasts step it to another asset (WidgetNavHandler).
 */
public final class AppWidget extends AppWidgetProvider {
    /** The app's "data" preferences, set from the application component when a broadcast arrives. */
    public SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences(context);
        super.onReceive(context, intent);
        if ("app.pelledor.WIDGET_NAVIGATE".equals(intent.getAction())) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new WidgetNavHandler(intent, this, context, null).invoke(continuation));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            AppUtils.updateAppWidgets(context, preferences(context), appWidgetManager, widgetId);
        }
    }

    /** Sets preferences from the application component, where Hilt would inject them. */
    private SharedPreferences preferences(Context context) {
        ApplicationModuleImpl component = (ApplicationModuleImpl) ((App) context.getApplicationContext()).generatedComponent();
        preferences = (SharedPreferences) component.preferencesProvider.get();
        return preferences;
    }
}
