package app.pelledor.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.w0_2;

import base.ValuePair;
import base.VoidValue;

import collections.EmptyListHolder;

import configs.DefaultConverterSetup;

import converters.JsonConverter;

import extras.ViewModelExtras;

import formats.JsonDefaults;

import functions.Func0;
import functions.Func1;

import http.TimeoutConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

import json.JsonSerialization;

import lambdas.LambdaBase;

import matchers.JsonMatcher;

import navigation.AnimationSpec;
import navigation.NavStateHolder;
import navigation.NavigationController;
import navigation.NavigationDestination;
import navigation.NavigationGraph;
import navigation.NavigationOptionsBuilder;

import negotiation.ConverterRegistration;
import negotiation.ExactContentMatcher;
import negotiation.NegotiationConfig;

import paging.LoadEntry;
import paging.LoadKind;
import paging.LoadStateTracker;
import paging.LoadStatus;

import prefs.TransactionsTabHost;

import pro.pelledor.R;

import savedstate.SavedStateModel;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

import support.ContentKind;
import support.ContentMatcher;
import support.Helpers;
import support.JsonContentType;

import util.KeyBuilder;

import work.JobSpec;

/** Several one-argument function bodies in one class; {@link #id} selects the body that runs. */
public final class DispatchLambda extends LambdaBase implements Func1 {
    public static final DispatchLambda INSTANCE_0 = new DispatchLambda(0);
    public static final DispatchLambda INSTANCE_1 = new DispatchLambda(1);
    public static final DispatchLambda INSTANCE_2 = new DispatchLambda(2);
    public static final DispatchLambda INSTANCE_3 = new DispatchLambda(3);
    public static final DispatchLambda INSTANCE_4 = new DispatchLambda(4);
    public static final DispatchLambda INSTANCE_5 = new DispatchLambda(5);
    public static final DispatchLambda INSTANCE_6 = new DispatchLambda(6);
    public static final DispatchLambda INSTANCE_7 = new DispatchLambda(7);
    public static final DispatchLambda INSTANCE_8 = new DispatchLambda(8);
    public static final DispatchLambda INSTANCE_9 = new DispatchLambda(9);
    public static final DispatchLambda INSTANCE_10 = new DispatchLambda(10);
    public static final DispatchLambda INSTANCE_11 = new DispatchLambda(11);
    public static final DispatchLambda INSTANCE_12 = new DispatchLambda(12);
    public static final DispatchLambda INSTANCE_13 = new DispatchLambda(13);
    public static final DispatchLambda INSTANCE_14 = new DispatchLambda(14);
    public static final DispatchLambda INSTANCE_15 = new DispatchLambda(15);
    public static final DispatchLambda INSTANCE_16 = new DispatchLambda(16);
    public static final DispatchLambda INSTANCE_27 = new DispatchLambda(27);
    public static final DispatchLambda INSTANCE_28 = new DispatchLambda(28);
    public static final DispatchLambda INSTANCE_29 = new DispatchLambda(29);
    public final int id;

    public DispatchLambda(int i) {
        super(1);
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        VoidValue unit = VoidValue.INSTANCE;
        LoadKind refresh = LoadKind.REFRESH;
        Object result = null;
        switch (this.id) {
            case 28: {
                TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                Helpers.checkParameter(timeoutConfig, "$this$install");
                Long timeout = 30000L;
                TimeoutConfig.checkTimeout(timeout);
                timeoutConfig.requestTimeoutMillis = timeout;
                return unit;
            }
            case 8: {
                AnimationSpec animationSpec = (AnimationSpec) obj;
                Helpers.checkParameter(animationSpec, "");
                animationSpec.enter = 0;
                animationSpec.exit = 0;
                return unit;
            }
            case 12: {
                View view = (View) obj;
                Helpers.checkParameter(view, "");
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 2:
                Helpers.checkParameter((ViewModelExtras) obj, "$this$initializer");
                return new w0_2();
            case 15:
                Helpers.checkParameter((ViewModelExtras) obj, "$this$initializer");
                return new SavedStateModel();
            case 6:
                return findParentGraph((NavigationDestination) obj);
            case 7:
                return findParentGraph((NavigationDestination) obj);
            case 10:
                return findParentGraph((NavigationDestination) obj);
            case 11:
                return findParentGraph((NavigationDestination) obj);
            case 5: {
                NavigationOptionsBuilder navOptionsBuilder = (NavigationOptionsBuilder) obj;
                Helpers.checkParameter(navOptionsBuilder, "$this$navOptions");
                navOptionsBuilder.singleTop = true;
                return unit;
            }
            case 14: {
                NavigationOptionsBuilder navOptionsBuilder2 = (NavigationOptionsBuilder) obj;
                Helpers.checkParameter(navOptionsBuilder2, "$this$navOptions");
                navOptionsBuilder2.restoreState = true;
                return unit;
            }
            case 9: {
                NavStateHolder navStateHolder = (NavStateHolder) obj;
                Helpers.checkParameter(navStateHolder, "");
                navStateHolder.inclusive = true;
                return unit;
            }
            case 17:
                applyState((LoadStateTracker) obj);
                return unit;
            case 18:
                applyState((LoadStateTracker) obj);
                return unit;
            case 20: {
                LoadStateTracker tracker = (LoadStateTracker) obj;
                Helpers.checkParameter(tracker, "");
                // First entry of the refresh kind
                for (Object item : tracker.entries) {
                    if (((LoadEntry) item).kind == refresh) {
                        result = item;
                        break;
                    }
                }
                LoadEntry entry = (LoadEntry) result;
                if (entry != null) {
                    return entry.status;
                }
                return null;
            }
            case 19: {
                LoadStateTracker tracker2 = (LoadStateTracker) obj;
                Helpers.checkParameter(tracker2, "");
                // First non-refresh entry whose slot holds state 1
                for (Object item : tracker2.entries) {
                    LoadKind kind = ((LoadEntry) item).kind;
                    if (kind != refresh && tracker2.states[kind.ordinal()] == 1) {
                        result = item;
                        break;
                    }
                }
                LoadEntry entry2 = (LoadEntry) result;
                if (entry2 != null) {
                    LoadStatus status = entry2.status;
                    LoadKind kind2 = entry2.kind;
                    return new ValuePair(kind2, status);
                }
                return null;
            }
            case 0:
                Helpers.checkParameter((Context) obj, "");
                return EmptyListHolder.INSTANCE;
            case 21: {
                SqlDatabase database = (SqlDatabase) obj;
                Helpers.checkParameter(database, "obj");
                return database.getAttachedDbs();
            }
            case 22: {
                SqlDatabase database2 = (SqlDatabase) obj;
                Helpers.checkParameter(database2, "");
                return database2.isDbLockedByCurrentThread();
            }
            case 23: {
                SqlDatabase database3 = (SqlDatabase) obj;
                Helpers.checkParameter(database3, "obj");
                return database3.getPath();
            }
            case 24:
                Helpers.checkParameter((SqlDatabase) obj, "");
                return null;
            case 26: {
                SqlStatement statement = (SqlStatement) obj;
                Helpers.checkParameter(statement, "obj");
                return statement.executeUpdateDelete();
            }
            case 25: {
                SqlStatement statement2 = (SqlStatement) obj;
                Helpers.checkParameter(statement2, "obj");
                return statement2.lastInsertRowId();
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Helpers.checkParameter(entry, "entry");
                return "  " + ((TransactionsTabHost) entry.getKey()).name + " = " + entry.getValue();
            }
            case 3:
                return unwrapContext((Context) obj);
            case 4:
                return unwrapContext((Context) obj);
            case 16: {
                Func0 callback = (Func0) obj;
                Helpers.checkParameter(callback, "");
                callback.invoke();
                return unit;
            }
            case 13: {
                View view2 = (View) obj;
                Helpers.checkParameter(view2, "");
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavigationController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavigationController) {
                    return (NavigationController) tag;
                }
                return null;
            }
            case 27: {
                JobSpec spec = (JobSpec) obj;
                Helpers.checkParameter(spec, "spec");
                return spec.isPeriodic() ? "Periodic" : "OneTime";
            }
            default: {
                NegotiationConfig negotiationConfig = (NegotiationConfig) obj;
                Helpers.checkParameter(negotiationConfig, "$this$install");
                JsonSerialization jsonSerialization = JsonDefaults.json;
                ContentKind contentType = JsonContentType.value;
                Helpers.checkParameter(jsonSerialization, "json");
                Helpers.checkParameter(contentType, "contentType");
                JsonConverter converter = new JsonConverter(jsonSerialization);
                DefaultConverterSetup setup = DefaultConverterSetup.instance;
                ContentMatcher matcher = Helpers.isEqual(contentType, contentType)
                        ? JsonMatcher.instance
                        : new ExactContentMatcher(contentType);
                setup.invoke(converter);
                ConverterRegistration registration = new ConverterRegistration(converter, contentType, matcher);
                negotiationConfig.registrations.add(registration);
                return unit;
            }
        }
    }

    public final Context unwrapContext(Context context) {
        switch (this.id) {
            case 3:
                Helpers.checkParameter(context, "");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            default:
                Helpers.checkParameter(context, "");
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
    }

    public final NavigationDestination findParentGraph(NavigationDestination navDestination) {
        switch (this.id) {
            case 6: {
                Helpers.checkParameter(navDestination, "destination");
                NavigationGraph navGraph = navDestination.parent;
                return navGraph != null && navGraph.startDestinationId == navDestination.id ? navGraph : null;
            }
            case 7: {
                Helpers.checkParameter(navDestination, "destination");
                NavigationGraph navGraph2 = navDestination.parent;
                return navGraph2 != null && navGraph2.startDestinationId == navDestination.id ? navGraph2 : null;
            }
            case 10:
                Helpers.checkParameter(navDestination, "");
                return navDestination.parent;
            default:
                Helpers.checkParameter(navDestination, "");
                if (navDestination instanceof NavigationGraph) {
                    NavigationGraph graph = (NavigationGraph) navDestination;
                    return graph.findDestination(graph.startDestinationId, true);
                }
                return null;
        }
    }

    public final void applyState(LoadStateTracker state) {
        switch (this.id) {
            case 17:
                Helpers.checkParameter(state, "");
                state.invalidated = true;
                return;
            default: {
                Helpers.checkParameter(state, "");
                KeyBuilder.checkEnumArgument(3, "state");
                int[] states = state.states;
                states[2] = 3;
                KeyBuilder.checkEnumArgument(3, "state");
                states[1] = 3;
                return;
            }
        }
    }
}
