// Stand-in for Firebase core (com.google.firebase): the Firebase services the app uses don't run
// here. It holds the application context the other Firebase stand-ins need.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Initializes the default app for the application; later calls return it. A new Application
     * (a new process, as each Robolectric test has) gets a new default app, and with it new
     * instances of the other Firebase stand-ins.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    /**
     * The default app of the process's application. The library initializes it from a content
     * provider as the process starts; Robolectric starts no providers, so it is initialized here.
     */
    public static synchronized FirebaseApp getInstance() {
        Application current = ActivityThread.currentApplication();
        if (current != null) {
            return initializeApp(current);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * A component of this app (e.g. the analytics connector); the stand-in registers none, so the
     * answer is null and callers take their "library missing" path.
     */
    public <T> T get(Class<T> type) {
        return null;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
