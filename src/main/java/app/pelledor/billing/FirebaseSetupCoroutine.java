/*
 * Coroutine body run for the main activity to wire up Firebase and start background work. It fills
 * the activity's analytics and configValues fields. It then loads remote config defaults from a
 * bundled XML resource into the config client's defaults cache and asks the client to sync. Next
 * it schedules a backup from the activity's prefs. Last, it launches a FetchBdConfigJob with a
 * CrashLogHandler on the IO dispatcher. invokeSuspend never suspends: it runs every step straight
 * through and returns Unit.
 */
package app.pelledor.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import app.pelledor.MainActivity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pro.pelledor.R;

import analytics.AnalyticsHolder;
import callbacks.TaskContinuation;
import concurrency.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import db.ConfigSnapshot;
import kotlinx.coroutines.CoroutineDispatcher;
import executors.InlineExecutor;
import app.util.AppHelpersKt;
import firebase.CoreApp;
import kotlin.jvm.functions.Function2;
import helpers.CoroutineLauncher;
import helpers.Utils;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigRegistry;
import kotlin.Unit;
import scopes.ScopeFactory;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FirebaseSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Target whose analytics, configValues and prefs fields this body reads and writes.
     */
    public final MainActivity activity;

    public FirebaseSetupCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding the same activity.
        return new FirebaseSetupCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FirebaseSetupCoroutine coroutine = (FirebaseSetupCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is passed as the resumed value, so throwIfFailure has no failure to rethrow; the
        // body's result is dropped and Unit returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineLauncher.throwIfFailure(obj);
        MainActivity mainActivity = activity;
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.instance;
        // Lazily creates the shared analytics instance
        if (AnalyticsHolder.instance == null) {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the second test under AnalyticsHolder.lock stops two threads from both creating it.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    CoreApp app = CoreApp.getDefault();
                    app.ensureActive();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        Utils.checkNotNull(analytics);
        mainActivity.analytics = analytics;
        MainActivity mainActivity2 = activity;
        // The client registered under the name "firebase" becomes the activity's config client.
        RemoteConfigClient firebaseRemoteConfig = ((RemoteConfigRegistry) CoreApp.getDefault().getComponent(RemoteConfigRegistry.class)).get("firebase");
        Utils.checkExpression(firebaseRemoteConfig, "getInstance()");
        mainActivity2.configValues = firebaseRemoteConfig;
        RemoteConfigClient remoteConfig = activity.configValues;
        if (remoteConfig != null) {
            Context context = remoteConfig.context;
            // Collects key/value pairs from the defaults XML; it stays empty if the resources are
            // missing.
            HashMap map = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // In XmlPullParser, event 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4
                    // TEXT. A start tag records its name so the text after it is known to be a key
                    // or a value.
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            tagName = xml.getName();
                        } else if (eventType == 3) {
                            // Closing an entry commits the pair only when both halves were seen,
                            // then clears both so one entry's key never pairs with the next
                            // entry's value. For example, an entry with a key but no value is
                            // logged and dropped.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    map.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing the tag name on every end tag keeps whitespace text between
                            // tags from being read as a key or value.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int i;
                            // A string switch: each hash case rechecks the name with equals, so a
                            // name that only shares the hash falls to -1 and gets the warning.
                            switch (tagName.hashCode()) {
                                case 106079:
                                    if (!tagName.equals("key")) {
                                        i = -1;
                                        break;
                                    }
                                    i = 0;
                                    break;
                                case 111972721:
                                    if (!tagName.equals("value")) {
                                        i = -1;
                                        break;
                                    } else {
                                        i = 1;
                                        break;
                                    }
                                default:
                                    i = -1;
                                    break;
                            }
                            switch (i) {
                                case 0:
                                    key = xml.getText();
                                    break;
                                case 1:
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e2) {
                // The error is only logged; pairs collected before it stay in the map and still
                // become defaults.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2);
            }
            ConfigSnapshot defaults;
            try {
                // Keeps the JSONException handler reachable for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                Date date = ConfigSnapshot.DEFAULT_DATE;
                new JSONObject();
                Date fetchDate = ConfigSnapshot.DEFAULT_DATE;
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // Only the parsed map carries data; the fetch date is the default one and the
                // other parts are empty or zero.
                JSONObject defaultsJson = new JSONObject(map);
                defaults = new ConfigSnapshot(defaultsJson, fetchDate, jsonArray, jsonObject, 0L);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                // With no snapshot, nothing is put in the defaults cache.
                defaults = null;
            }
            if (defaults != null) {
                // put returns a task; its follow-up TaskContinuation(4) runs on InlineExecutor
                // once the put succeeds, and this body does not wait for it.
                remoteConfig.defaultsCache.put(defaults).onSuccessTask(InlineExecutor.INSTANCE, new TaskContinuation(4));
            }
        }
        RemoteConfigClient remoteConfig2 = activity.configValues;
        if (remoteConfig2 != null) {
            // sync is called straight after the defaults put is queued, without waiting for it.
            remoteConfig2.sync();
        }
        SharedPreferences sharedPreferences = activity.prefs;
        // If prefs is unset the body throws here, and neither the backup nor the fetch job starts.
        if (sharedPreferences == null) {
            Utils.throwUninitialized("prefs");
            throw null;
        }
        AppHelpersKt.scheduleBackup(activity, 0, sharedPreferences, 2);
        CoroutineDispatcher dispatcher = DispatcherProvider.io;
        CrashLogHandler handler = new CrashLogHandler(activity);
        // The fetch job gets its own scope built from the IO dispatcher combined with a
        // CrashLogHandler for the activity, so its work runs off the calling thread.
        CoroutineLauncher.launch(ScopeFactory.create(AppHelpersKt.combineContext(dispatcher, handler)), null, 0, new FetchBdConfigJob(activity, null), 3);
        return Unit.INSTANCE;
    }
}
