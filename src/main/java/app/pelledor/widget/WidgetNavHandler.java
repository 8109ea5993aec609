/*
 * Moves one widget to the previous or next asset when one of its arrows is tapped. It reads the
 * widget id and the "secondary_action" extra from the intent and loads that widget's config. It
 * looks up the current asset's sort position, then queries the asset table for the nearest asset
 * below or above it. When a neighbour exists, it saves the new asset id into the config and
 * partially updates the widget's name and balance text; otherwise it returns and leaves the widget
 * unchanged. All database work runs as blocking Room queries inside invokeSuspend, which never
 * suspends.
 */
package app.pelledor.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.RemoteViews;

import app.pelledor.data.AppDatabase;
import app.pelledor.widget.AppWidget;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.query.AssetCurrencyDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function1;

import app.util3.AppHelpers;

import java.util.TreeMap;

import app.model.Account2;
import app.model.Asset;

import pro.pelledor.R;

import preferences.BalanceService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.pelledor.utils.AppUtils;
import runtime.Checks;
import runtime.Results;

public final class WidgetNavHandler extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Intent intent;
    public final AppWidget appWidget;
    public final Context context;

    /**
     * Keeps the tapped intent, the widget provider whose preferences are read, and a context for
     * the database and the widget manager. The arity 1 matches the single-argument Function1.
     */
    public WidgetNavHandler(Intent intent, AppWidget appWidget, Context context, Continuation continuation) {
        super(1, continuation);
        this.intent = intent;
        this.appWidget = appWidget;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new WidgetNavHandler(this.intent, this.appWidget, this.context, continuation);
    }

    /**
     * Runs a fresh copy built by create and then returns Unit.
     */
    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        ((WidgetNavHandler) create(continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwOnFailure(obj);
        // If the "appWidgetId" extra is missing, the id is 0 and the config for widget 0 is
        // loaded.
        int intExtra = this.intent.getIntExtra("appWidgetId", 0);
        SharedPreferences sharedPreferences = this.appWidget.preferences;
        // preferences is a late-initialised property of the provider. If it has not been set yet,
        // this throws instead of going on with null.
        if (sharedPreferences == null) {
            Checks.throwUninitializedPropertyAccess("prefs");
            throw null;
        }
        AppWidgetConfig config = BalanceService.loadWidgetConfig(sharedPreferences, intExtra);
        AssetCurrencyDao budgetDao = AppDatabase.getInstance(this.context).budgetDao();
        int assetId = config.asset;
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // Each query taken from Room's shared pool is released in the finally block after its
        // cursor is closed, even when reading the cursor fails.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT pos FROM assets WHERE asset_id = ?", 1);
        acquire.bindLong(1, assetId);
        RoomDatabase database = budgetDao.database;
        database.assertNotSuspendingTransaction();
        Cursor queryCursor = Checks.queryCursor(database, acquire);
        Double d;
        try {
            // A missing row and a NULL pos both leave d null, which triggers the fallback below.
            if (queryCursor.moveToFirst() && !queryCursor.isNull(0)) {
                d = queryCursor.getDouble(0);
            } else {
                d = null;
            }
        } finally {
            queryCursor.close();
            acquire.release();
        }
        // Fall back to the first asset's position when no valid position was found
        if (d == null || d < 0.0d) {
            // With no assets at all the cursor is empty and the start position becomes 0.0. For
            // example, if the stored asset was deleted and positions 1.0, 2.0 and 3.0 remain,
            // navigation starts from 1.0.
            RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT pos FROM assets ORDER BY pos LIMIT 1", 0);
            database.assertNotSuspendingTransaction();
            Cursor queryCursor2 = Checks.queryCursor(database, acquire2);
            double doubleValue;
            try {
                doubleValue = queryCursor2.moveToFirst() ? queryCursor2.getDouble(0) : 0.0d;
            } finally {
                queryCursor2.close();
                acquire2.release();
            }
            d = doubleValue;
        }
        // A missing or unrecognised action throws IllegalStateException, so only the two
        // navigation actions reach a query.
        String stringExtra = this.intent.getStringExtra("secondary_action");
        if (stringExtra == null) {
            throw new IllegalStateException();
        }
        Asset asset = null;
        if (stringExtra.equals("app.pelledor.WIDGET_NAV_PREV")) {
            double doubleValue2 = d;
            // The strict "<" with descending order picks the nearest lower position. From pos 2.0
            // among 1.0, 2.0 and 3.0 it returns the asset at 1.0; from 1.0 it returns no row, so
            // asset stays null.
            RoomSQLiteQuery acquire3 = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE pos < ? ORDER BY POS DESC LIMIT 1", 1);
            acquire3.bindDouble(1, doubleValue2);
            database.assertNotSuspendingTransaction();
            Cursor queryCursor3 = Checks.queryCursor(database, acquire3);
            try {
                int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(queryCursor3, "asset_id");
                int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(queryCursor3, "currency_id");
                int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(queryCursor3, "name");
                int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(queryCursor3, "notes");
                int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(queryCursor3, "color");
                int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(queryCursor3, "init_balance");
                int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(queryCursor3, "balance");
                int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(queryCursor3, "trans");
                // Column indexes are resolved by name first, so each value reaches the Asset
                // constructor in that constructor's argument order whatever the table's column
                // order.
                if (queryCursor3.moveToFirst()) {
                    asset = new Asset(queryCursor3.getInt(columnIndexOrThrow), queryCursor3.getInt(columnIndexOrThrow2), queryCursor3.isNull(columnIndexOrThrow3) ? null : queryCursor3.getString(columnIndexOrThrow3), queryCursor3.isNull(columnIndexOrThrow4) ? null : queryCursor3.getString(columnIndexOrThrow4), queryCursor3.getInt(columnIndexOrThrow5), queryCursor3.getLong(columnIndexOrThrow6), queryCursor3.getLong(columnIndexOrThrow7), queryCursor3.getInt(columnIndexOrThrow8));
                }
            } finally {
                queryCursor3.close();
                acquire3.release();
            }
        } else if (stringExtra.equals("app.pelledor.WIDGET_NAV_NEXT")) {
            double doubleValue3 = d;
            // This branch mirrors the previous one: it picks the smallest position strictly above
            // d, so no row comes back at the last asset.
            RoomSQLiteQuery acquire4 = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE pos > ? ORDER BY POS LIMIT 1", 1);
            acquire4.bindDouble(1, doubleValue3);
            database.assertNotSuspendingTransaction();
            Cursor queryCursor4 = Checks.queryCursor(database, acquire4);
            try {
                int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(queryCursor4, "asset_id");
                int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(queryCursor4, "currency_id");
                int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(queryCursor4, "name");
                int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(queryCursor4, "notes");
                int columnIndexOrThrow13 = AppUtils.getColumnIndexOrThrow(queryCursor4, "color");
                int columnIndexOrThrow14 = AppUtils.getColumnIndexOrThrow(queryCursor4, "init_balance");
                int columnIndexOrThrow15 = AppUtils.getColumnIndexOrThrow(queryCursor4, "balance");
                int columnIndexOrThrow16 = AppUtils.getColumnIndexOrThrow(queryCursor4, "trans");
                if (queryCursor4.moveToFirst()) {
                    asset = new Asset(queryCursor4.getInt(columnIndexOrThrow9), queryCursor4.getInt(columnIndexOrThrow10), queryCursor4.isNull(columnIndexOrThrow11) ? null : queryCursor4.getString(columnIndexOrThrow11), queryCursor4.isNull(columnIndexOrThrow12) ? null : queryCursor4.getString(columnIndexOrThrow12), queryCursor4.getInt(columnIndexOrThrow13), queryCursor4.getLong(columnIndexOrThrow14), queryCursor4.getLong(columnIndexOrThrow15), queryCursor4.getInt(columnIndexOrThrow16));
                }
            } finally {
                queryCursor4.close();
                acquire4.release();
            }
        } else {
            throw new IllegalStateException();
        }
        // At either end of the list nothing is saved or redrawn, and the widget keeps its current
        // asset.
        if (asset == null) {
            return Unit.INSTANCE;
        }
        // The new asset id is saved before drawing, so a later full update or refresh of this
        // widget shows the same asset.
        config.asset = asset.assetId;
        SharedPreferences sharedPreferences2 = this.appWidget.preferences;
        if (sharedPreferences2 == null) {
            Checks.throwUninitializedPropertyAccess("prefs");
            throw null;
        }
        config.save(sharedPreferences2);
        asset.group = AppUtils.account(budgetDao.findCurrencyById(asset.currencyId));
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), AppHelpers.getLayoutRes(config.theme));
        remoteViews.setTextViewText(R.id.txt_asset, asset.name);
        // The shown amount is the running balance plus the initial balance; for example, balance
        // 2500 and initBalance 1000 give 3500 raw units, which formatAmount renders using the
        // currency group.
        long j = asset.balance + asset.initBalance;
        Account2 account2 = asset.group;
        Checks.checkNotNull(account2);
        remoteViews.setTextViewText(R.id.txt_balance, AppHelpers.formatAmount(j, account2, true));
        // A partial update merges only the two texts into the existing widget, so the click
        // handlers and background alpha set by the full update stay in place.
        AppWidgetManager.getInstance(this.context).partiallyUpdateAppWidget(config.widgetId, remoteViews);
        return Unit.INSTANCE;
    }
}
