/*
 * Performs the full redraw of one widget. It loads the widget's config, builds a RemoteViews from
 * the theme's layout, sets up click intents for opening the asset, plus, minus and the two
 * navigation arrows, and sets the background alpha from the opacity. It then picks the asset to
 * show, falling back to the lowest-positioned asset when the stored one is gone. It saves that
 * asset id back into the config, fills in the name and balance, and replaces the whole widget with
 * updateAppWidget. The navigation handler and refresher later patch this view only in part.
 */
package app.pelledor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.widget.RemoteViews;

import app.pelledor.MainActivity;
import app.pelledor.data.AppDatabase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.query.AssetCurrencyDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function2;

import app.util3.AppHelpers;

import java.util.TreeMap;

import app.model.Account2;
import app.model.Asset;

import pro.pelledor.R;

import kotlinx.coroutines.CoroutineScope;

import preferences.BalanceService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.pelledor.utils.AppUtils;
import runtime.Checks;
import runtime.Results;

public final class WidgetUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SharedPreferences prefs;
    public final int widgetId;
    public final Context context;
    public final AppWidgetManager manager;

    public WidgetUpdater(SharedPreferences sharedPreferences, int widgetId, Context context, AppWidgetManager appWidgetManager, Continuation continuation) {
        super(2, continuation);
        this.prefs = sharedPreferences;
        this.widgetId = widgetId;
        this.context = context;
        this.manager = appWidgetManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new WidgetUpdater(this.prefs, this.widgetId, this.context, this.manager, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((WidgetUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwOnFailure(obj);
        AppWidgetConfig config = BalanceService.loadWidgetConfig(this.prefs, this.widgetId);
        Context context = this.context;
        // Each activity intent carries the widget id as an extra and also gets its own URI as
        // data. PendingIntent matching ignores extras but compares data, and toUri includes the
        // extras. So intents for different widgets, all with request code 0, stay separate instead
        // of collapsing into one whose extras FLAG_UPDATE_CURRENT would overwrite.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("app.pelledor.WIDGET_OPEN_ASSET");
        intent.putExtra("appWidgetId", this.widgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent2 = new Intent(context, MainActivity.class);
        intent2.setAction("app.pelledor.WIDGET_PLUS");
        intent2.putExtra("appWidgetId", this.widgetId);
        intent2.setData(Uri.parse(intent2.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent activity2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent3 = new Intent(context, MainActivity.class);
        intent3.setAction("app.pelledor.WIDGET_MINUS");
        intent3.putExtra("appWidgetId", this.widgetId);
        intent3.setData(Uri.parse(intent3.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent activity3 = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppHelpers.getLayoutRes(config.theme));
        remoteViews.setOnClickPendingIntent(R.id.img_prev, AppUtils.createNavigatePendingIntent(context, "app.pelledor.WIDGET_NAV_PREV", this.widgetId));
        remoteViews.setOnClickPendingIntent(R.id.img_next, AppUtils.createNavigatePendingIntent(context, "app.pelledor.WIDGET_NAV_NEXT", this.widgetId));
        // Tapping either the asset name or the balance opens the same asset intent.
        remoteViews.setOnClickPendingIntent(R.id.txt_asset, activity);
        remoteViews.setOnClickPendingIntent(R.id.txt_balance, activity);
        remoteViews.setOnClickPendingIntent(R.id.img_plus, activity2);
        remoteViews.setOnClickPendingIntent(R.id.img_minus, activity3);
        // Turns opacity into an ImageView alpha with integer division: 100 gives 255, 50 gives
        // 12750/100 = 127, and 0 gives 0.
        remoteViews.setInt(R.id.img_background, "setImageAlpha", (config.opacity * 255) / 100);
        AssetCurrencyDao budgetDao = AppDatabase.getInstance(context).budgetDao();
        Asset asset = budgetDao.findAssetById(config.asset);
        // Fall back to the first asset when the configured one no longer exists
        if (asset == null) {
            TreeMap treeMap = RoomSQLiteQuery.queryPool;
            // The lowest pos wins, the same ordering the navigation arrows use, so the fallback is
            // the first asset in the list.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM assets ORDER BY pos LIMIT 1", 0);
            RoomDatabase database = budgetDao.database;
            database.assertNotSuspendingTransaction();
            Cursor queryCursor = Checks.queryCursor(database, acquire);
            try {
                int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(queryCursor, "asset_id");
                int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(queryCursor, "currency_id");
                int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(queryCursor, "name");
                int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(queryCursor, "notes");
                int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(queryCursor, "color");
                int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(queryCursor, "init_balance");
                int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(queryCursor, "balance");
                int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(queryCursor, "trans");
                asset = null;
                if (queryCursor.moveToFirst()) {
                    asset = new Asset(queryCursor.getInt(columnIndexOrThrow), queryCursor.getInt(columnIndexOrThrow2), queryCursor.isNull(columnIndexOrThrow3) ? null : queryCursor.getString(columnIndexOrThrow3), queryCursor.isNull(columnIndexOrThrow4) ? null : queryCursor.getString(columnIndexOrThrow4), queryCursor.getInt(columnIndexOrThrow5), queryCursor.getLong(columnIndexOrThrow6), queryCursor.getLong(columnIndexOrThrow7), queryCursor.getInt(columnIndexOrThrow8));
                }
            } finally {
                queryCursor.close();
                acquire.release();
            }
        }
        // With no assets at all, the widget still gets its layout, alpha and click handlers, but
        // its texts stay as the layout defines them.
        if (asset == null) {
            this.manager.updateAppWidget(this.widgetId, remoteViews);
            return Unit.INSTANCE;
        }
        // Saving the resolved id keeps the fallback, so later navigation and refreshes start from
        // this asset.
        config.asset = asset.assetId;
        config.save(this.prefs);
        asset.group = AppUtils.account(budgetDao.findCurrencyById(asset.currencyId));
        remoteViews.setTextViewText(R.id.txt_asset, asset.name);
        long balance = asset.balance + asset.initBalance;
        Account2 account2 = asset.group;
        Checks.checkNotNull(account2);
        remoteViews.setTextViewText(R.id.txt_balance, AppHelpers.formatAmount(balance, account2, true));
        // updateAppWidget replaces the whole view, unlike the partial updates elsewhere, so every
        // handler set above must be set again on each call.
        this.manager.updateAppWidget(this.widgetId, remoteViews);
        return Unit.INSTANCE;
    }
}
