package app.pelledor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import app.model.Account2;
import app.model.Currency;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The widget's statics, moved out of the merged app.pelledor.utils.AppUtils: the full render and
 * the balance refresh run on the IO dispatcher; the arrows' broadcasts go to AppWidget.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Room's column lookup, as the merged AppUtils held it. */
    public static final int getColumnIndexOrThrow(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }

    public static final void updateAppWidgets(Context context, SharedPreferences data, AppWidgetManager appWidgetManager, int widgetId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetUpdater(data, widgetId, context, appWidgetManager, null));
    }
    
    public static final void refreshWidget(Context context, SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefresher(context, prefs, null));
    }

    public static final PendingIntent createNavigatePendingIntent(Context context, String action, int widgetId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent(context, AppWidget.class);
        intent.setAction("app.pelledor.WIDGET_NAVIGATE");
        intent.addFlags(268435456);
        intent.putExtra("appWidgetId", widgetId);
        intent.putExtra("secondary_action", action);
        // Encodes the intent, including its extras, into its own data URI. PendingIntents are
        // matched without comparing extras, so without this every widget and action sharing
        // request code 0 would resolve to the same PendingIntent.
        intent.setData(Uri.parse(intent.toUri(1)));
        return PendingIntent.getBroadcast(context, 0, intent, 201326592);
    }

    /** The currency row as the amount formatter takes it; null when there is none. */
    public static Account2 account(Currency currency) {
        return currency == null ? null : new Account2(currency.currencyId, currency.type, currency.name, currency.secondaryName,
                currency.symbol, currency.symbolAfter, currency.space, currency.format, currency.precision, currency.rounding);
    }
}
