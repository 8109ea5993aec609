// Stand-in for Firebase Remote Config internals (ConfigRealtimeHttpClient, under its R8 name):
// Firebase is not served and its servers don't run here, so it holds what it is built with and
// opens no stream.
package db;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class m_2 {
    public final FirebaseApp app;
    public final ga.d_2 installations;
    public final h_2 fetchHandler;
    public final d_2 activatedCache;
    public final Context context;
    public final String namespace;
    /** The listeners, shared with the caller. */
    public final Set listeners;
    public final k_2 metadataClient;
    public final ScheduledExecutorService executor;

    public m_2(FirebaseApp app, ga.d_2 installations, h_2 fetchHandler, d_2 activatedCache, Context context, String namespace, Set listeners, k_2 metadataClient, ScheduledExecutorService executor) {
        this.app = app;
        this.installations = installations;
        this.fetchHandler = fetchHandler;
        this.activatedCache = activatedCache;
        this.context = context;
        this.namespace = namespace;
        this.listeners = listeners;
        this.metadataClient = metadataClient;
        this.executor = executor;
    }
}
