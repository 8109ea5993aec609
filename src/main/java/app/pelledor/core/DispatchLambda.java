/*
 * Groups the app's one-argument callbacks by case number. Shared instances are created once per
 * id, and invoke() casts its argument to what that case expects, then returns a value or Unit. The
 * bodies cover Ktor client setup (request timeout and JSON content negotiation), navigation
 * options and graph walking, view-model initializers, paging load-state queries and updates,
 * SQLite calls, preference formatting and WorkSpec labels. Several ids share a helper: 3 and 4 use
 * unwrapContext(), 6, 7, 10 and 11 use findParentGraph(), and 17 and 18 use applyState(). Each
 * helper switches on the id again.
 */
package app.pelledor.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import io.ktor.client.plugins.HttpTimeout;

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

import java.lang.ref.WeakReference;
import java.util.Map;

import io.ktor.client.plugins.contentnegotiation.JsonContentTypeMatcher;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.AnimBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

import androidx.navigation.fragment.FragmentNavigator;
import io.ktor.http.ContentType;
import io.ktor.http.ContentTypeMatcher;

import paging.LoadEntry;
import androidx.paging.LoadType;
import paging.LoadStateTracker;
import androidx.paging.PagingState;

import androidx.datastore.preferences.core.Preferences;

import pro.pelledor.R;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.work.impl.model.WorkSpec;
import support.Helpers;
import util.KeyBuilder;

/** Several one-argument function bodies in one class; {@link #id} selects the body that runs. */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Shared instances, one per id. An instance holds no state but its id, so callers can reuse
     * these instead of allocating.
     */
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
    /**
     * Id 27 labels a WorkSpec, id 28 sets the Ktor request timeout, and id 29 reaches the default
     * case, which registers JSON content negotiation.
     */
    public static final DispatchLambda INSTANCE_27 = new DispatchLambda(27);
    public static final DispatchLambda INSTANCE_28 = new DispatchLambda(28);
    public static final DispatchLambda INSTANCE_29 = new DispatchLambda(29);
    // The names the callers read: AppUtils.findNavController, NavCallbackLambda and AppHelpersKt.
    public static final DispatchLambda UNWRAP_CONTEXT = INSTANCE_12;
    /**
     * Runs case 13, which returns the NavController stored under the view's
     * nav_controller_view_tag, or null.
     */
    public static final DispatchLambda FIND_PARENT_GRAPH = INSTANCE_13;
    /**
     * Runs case 8, which sets the enter and exit animations to 0.
     */
    public static final DispatchLambda ANIM_OPTIONS = INSTANCE_8;
    /**
     * Runs case 9, which makes pop-up-to inclusive.
     */
    public static final DispatchLambda POP_UP_TO_OPTIONS = INSTANCE_9;
    /**
     * Runs case 10, which returns the destination's parent graph.
     */
    public static final DispatchLambda PARENT = INSTANCE_10;
    /**
     * Runs case 27, which returns Periodic or OneTime for a WorkSpec.
     */
    public static final DispatchLambda describe = INSTANCE_27;
    public final int id;

    public DispatchLambda(int i) {
        // Arity 1 is passed to the lambda base, matching invoke(Object).
        super(1);
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // REFRESH is fetched once for the paging cases 19 and 20.
        LoadType refresh = LoadType.REFRESH;
        // Holds the match found by the search loops in cases 19 and 20; null means none was found.
        Object result = null;
        switch (this.id) {
            case 28: {
                HttpTimeout.HttpTimeoutCapabilityConfiguration timeoutConfig = (HttpTimeout.HttpTimeoutCapabilityConfiguration) obj;
                Helpers.checkParameter(timeoutConfig, "$this$install");
                // 30000 ms is a 30-second limit per request.
                Long timeout = 30000L;
                timeoutConfig.setRequestTimeoutMillis(timeout);
                return unit;
            }
            case 8: {
                AnimBuilder animationSpec = (AnimBuilder) obj;
                Helpers.checkParameter(animationSpec, "");
                animationSpec.setEnter(0);
                animationSpec.setExit(0);
                return unit;
            }
            case 12: {
                View view = (View) obj;
                Helpers.checkParameter(view, "");
                ViewParent parent = view.getParent();
                // The top of a view tree has a parent that is not a View, so repeated calls climb
                // the hierarchy and stop there with null.
                return parent instanceof View ? (View) parent : null;
            }
            case 2:
                // Cases 2 and 15 are view-model initializers; the extras are only null-checked and
                // otherwise unused.
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return new SavedStateHandlesVM();
            case 15:
                Intrinsics.checkNotNullParameter((CreationExtras) obj, "$this$initializer");
                return new FragmentNavigator.ClearEntryStateViewModel();
            case 6:
                return findParentGraph((NavDestination) obj);
            case 7:
                return findParentGraph((NavDestination) obj);
            case 10:
                return findParentGraph((NavDestination) obj);
            case 11:
                return findParentGraph((NavDestination) obj);
            case 5: {
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                Helpers.checkParameter(navOptionsBuilder, "$this$navOptions");
                // Case 5 makes navigation single-top, while case 14 below restores saved state
                // instead.
                navOptionsBuilder.setLaunchSingleTop(true);
                return unit;
            }
            case 14: {
                NavOptionsBuilder navOptionsBuilder2 = (NavOptionsBuilder) obj;
                Helpers.checkParameter(navOptionsBuilder2, "$this$navOptions");
                navOptionsBuilder2.setRestoreState(true);
                return unit;
            }
            case 9: {
                PopUpToBuilder navStateHolder = (PopUpToBuilder) obj;
                Helpers.checkParameter(navStateHolder, "");
                navStateHolder.setInclusive(true);
                return unit;
            }
            case 17:
                // Cases 17 and 18 go through applyState(), which switches on the id again.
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
                    // Returns the status of the first REFRESH entry, or null when the tracker has
                    // none.
                    return entry.status;
                }
                return null;
            }
            case 19: {
                LoadStateTracker tracker2 = (LoadStateTracker) obj;
                Helpers.checkParameter(tracker2, "");
                // First non-refresh entry whose slot holds state 1
                for (Object item : tracker2.entries) {
                    LoadType kind = ((LoadEntry) item).kind;
                    // states is indexed by LoadType ordinal, and REFRESH is excluded, so only the
                    // PREPEND and APPEND slots are read.
                    if (kind != refresh && tracker2.states[kind.ordinal()] == 1) {
                        result = item;
                        break;
                    }
                }
                LoadEntry entry2 = (LoadEntry) result;
                if (entry2 != null) {
                    PagingState status = entry2.status;
                    LoadType kind2 = entry2.kind;
                    // The match is returned as a pair of its kind and its status.
                    return new Pair(kind2, status);
                }
                return null;
            }
            case 0:
                Helpers.checkParameter((Context) obj, "");
                // Case 0 ignores the context and returns the shared empty list.
                return EmptyList.INSTANCE;
            case 21: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                Helpers.checkParameter(database, "obj");
                // Cases 21 to 26 forward a single call to a SupportSQLite database or statement,
                // boxing any primitive result.
                return database.getAttachedDbs();
            }
            case 22: {
                SupportSQLiteDatabase database2 = (SupportSQLiteDatabase) obj;
                Helpers.checkParameter(database2, "");
                return database2.isDbLockedByCurrentThread();
            }
            case 23: {
                SupportSQLiteDatabase database3 = (SupportSQLiteDatabase) obj;
                Helpers.checkParameter(database3, "obj");
                return database3.getPath();
            }
            case 24:
                Intrinsics.checkNotNullParameter((SupportSQLiteDatabase) obj, "");
                // Case 24 only null-checks the database and returns null.
                return null;
            case 26: {
                SupportSQLiteStatement statement = (SupportSQLiteStatement) obj;
                Helpers.checkParameter(statement, "obj");
                // Returns the count of rows the statement changed, boxed as an Integer.
                return statement.executeUpdateDelete();
            }
            case 25: {
                SupportSQLiteStatement statement2 = (SupportSQLiteStatement) obj;
                Helpers.checkParameter(statement2, "obj");
                // Returns the insert's long result, boxed.
                return statement2.executeInsert();
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Helpers.checkParameter(entry, "entry");
                // Formats one preferences entry as an indented line. For example, key theme with
                // value dark gives "  theme = dark".
                return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + entry.getValue();
            }
            case 3:
                // Cases 3 and 4 share unwrapContext().
                return unwrapContext((Context) obj);
            case 4:
                return unwrapContext((Context) obj);
            case 16: {
                Function0 callback = (Function0) obj;
                Helpers.checkParameter(callback, "");
                // Case 16 runs the given callback, discards its result and returns Unit.
                callback.invoke();
                return unit;
            }
            case 13: {
                View view2 = (View) obj;
                Helpers.checkParameter(view2, "");
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference yields null, and so does any other kind of tag.
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            }
            case 27: {
                WorkSpec spec = (WorkSpec) obj;
                Helpers.checkParameter(spec, "spec");
                // isPeriodic() picks the label, so every non-periodic spec is reported as OneTime.
                return spec.isPeriodic() ? "Periodic" : "OneTime";
            }
            default: {
                ContentNegotiation.Config negotiationConfig = (ContentNegotiation.Config) obj;
                Helpers.checkParameter(negotiationConfig, "$this$install");
                // The default case, reached with id 29, registers a kotlinx JSON converter for
                // application/json using the default Json configuration.
                Json jsonSerialization = Json.Default;
                ContentType contentType = ContentType.Application.INSTANCE.getJson();
                Helpers.checkParameter(jsonSerialization, "json");
                Helpers.checkParameter(contentType, "contentType");
                KotlinxSerializationConverter converter = new KotlinxSerializationConverter(jsonSerialization);
                Function1 setup = converterToSetUp -> Unit.INSTANCE;
                // The content type is compared with itself, so the JSON matcher is the one used.
                ContentTypeMatcher matcher = Intrinsics.areEqual(contentType, contentType)
                        ? JsonContentTypeMatcher.INSTANCE
                        : (ContentTypeMatcher) type -> type.match(contentType);
                // The setup function does nothing with the converter beyond returning Unit.
                setup.invoke(converter);
                ContentNegotiation.Config.ConverterRegistration registration = new ContentNegotiation.Config.ConverterRegistration(converter, contentType, matcher);
                // The registration is appended to the config's list, so running this twice on one
                // config adds two entries.
                negotiationConfig.getRegistrations$ktor_client_content_negotiation().add(registration);
                return unit;
            }
        }
    }

    /**
     * Both branches return the base context of a ContextWrapper and null for any other context.
     * Repeated calls therefore step down the wrapper chain and end with null.
     */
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

    public final NavDestination findParentGraph(NavDestination navDestination) {
        switch (this.id) {
            // Ids 6 and 7 return the parent graph only when this destination is that graph's start
            // destination. For example, destination 5 under a graph starting at 5 gives the graph,
            // while under a graph starting at 8 it gives null.
            case 6: {
                Helpers.checkParameter(navDestination, "destination");
                NavGraph navGraph = navDestination.getParent();
                return navGraph != null && navGraph.getStartDestinationId() == navDestination.getId() ? navGraph : null;
            }
            case 7: {
                Helpers.checkParameter(navDestination, "destination");
                NavGraph navGraph2 = navDestination.getParent();
                return navGraph2 != null && navGraph2.getStartDestinationId() == navDestination.getId() ? navGraph2 : null;
            }
            case 10:
                Helpers.checkParameter(navDestination, "");
                // Id 10 returns the parent without any check, which is null for a root graph.
                return navDestination.getParent();
            default:
                Helpers.checkParameter(navDestination, "");
                // Any other id, 11 from invoke(), descends instead: a graph yields its start node
                // and a plain destination yields null.
                if (navDestination instanceof NavGraph) {
                    NavGraph graph = (NavGraph) navDestination;
                    return graph.findNode(graph.getStartDestinationId());
                }
                return null;
        }
    }

    public final void applyState(LoadStateTracker state) {
        switch (this.id) {
            case 17:
                Helpers.checkParameter(state, "");
                // Id 17 only marks the tracker invalidated and leaves the state slots alone.
                state.invalidated = true;
                return;
            default: {
                Helpers.checkParameter(state, "");
                KeyBuilder.checkEnumArgument(3, "state");
                int[] states = state.states;
                // Id 18 writes 3 into slots 2 and 1, the APPEND and PREPEND ordinals, leaving the
                // REFRESH slot 0 unchanged.
                states[2] = 3;
                KeyBuilder.checkEnumArgument(3, "state");
                states[1] = 3;
                return;
            }
        }
    }
}
