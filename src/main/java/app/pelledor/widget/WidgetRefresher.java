/*
 * Recomputes the balance text of every placed widget of the AppWidget provider. For each widget id
 * it loads the stored config and looks up that config's asset. If the asset is found, it partially
 * updates only the balance text. Widgets whose asset no longer exists are skipped, and no widget's
 * name, click handlers or config change here.
 */
package app.pelledor.widget;

import android.appwidget.AppWidgetManager;
import app.pelledor.utils.AppUtils;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import app.pelledor.data.AppDatabase;
import app.pelledor.widget.AppWidget;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.query.AssetCurrencyDao;

import kotlin.jvm.functions.Function2;

import app.util3.AppHelpers;

import app.model.Account2;
import app.model.Asset;

import pro.pelledor.R;

import kotlinx.coroutines.CoroutineScope;

import preferences.BalanceService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import runtime.Checks;
import runtime.Results;

public final class WidgetRefresher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final SharedPreferences prefs;

    public WidgetRefresher(Context context, SharedPreferences sharedPreferences, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.prefs = sharedPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new WidgetRefresher(this.context, this.prefs, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((WidgetRefresher) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwOnFailure(obj);
        Context context = this.context;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Checks.checkNotNullExpressionValue(appWidgetManager, "appWidgetManager");
        Checks.checkNotNullParameter(context, "context");
        // The ComponentName limits the ids to this provider's widgets; when none are placed, the
        // loop body never runs.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AppWidget.class));
        Checks.checkNotNullExpressionValue(appWidgetIds, "getAllAppWidgetIds");
        for (int i : appWidgetIds) {
            AppWidgetConfig config = BalanceService.loadWidgetConfig(this.prefs, i);
            AssetCurrencyDao budgetDao = AppDatabase.getInstance(context).budgetDao();
            Asset findAssetById = budgetDao.findAssetById(config.asset);
            // Unlike the full update, no fallback asset is chosen here, so a widget whose asset
            // was deleted keeps its old text until its next full update.
            if (findAssetById != null) {
                findAssetById.group = AppUtils.account(budgetDao.findCurrencyById(findAssetById.currencyId));
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppHelpers.getLayoutRes(config.theme));
                // This is the same sum as in the other widget paths: the running balance plus the
                // initial balance.
                long j = findAssetById.balance + findAssetById.initBalance;
                Account2 account2 = findAssetById.group;
                Checks.checkNotNull(account2);
                remoteViews.setTextViewText(R.id.txt_balance, AppHelpers.formatAmount(j, account2, true));
                // The partial update replaces only the balance text and keeps the name, click
                // intents and opacity already on the widget.
                appWidgetManager.partiallyUpdateAppWidget(config.widgetId, remoteViews);
            }
        }
        return Unit.INSTANCE;
    }
}
