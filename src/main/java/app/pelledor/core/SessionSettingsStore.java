/*
 * Holds a settings store's fixed file name, serializer function, task scope, volatile cached
 * snapshot and lock object. ActionLambda case 0 reads fileName to build the DataStore path.
 */
package app.pelledor.core;

import coroutines.TaskScope;

import functions.Func1;

import prefs.PrefsSnapshot;

public final class SessionSettingsStore {
    public volatile PrefsSnapshot cachedSettings;
    public final String fileName = "firebase_session_settings";
    public final Func1 serializer;
    public final TaskScope scope;

    public SessionSettingsStore(Func1 serializer, TaskScope scope) {
        this.serializer = serializer;
        this.scope = scope;
        this.lock = new Object();
    }

    public final Object lock;
}
