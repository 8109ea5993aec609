// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): no Firebase artifact is
// served and its servers don't run here. Its client (remoteconfig.RemoteConfigClient) serves the
// defaults the app stores and any values set on it.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

import remoteconfig.RemoteConfigClient;

public final class FirebaseRemoteConfig extends RemoteConfigClient {
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;

    private FirebaseRemoteConfig(FirebaseApp app) {
        super(app.getApplicationContext());
        this.app = app;
    }

    /** One instance per default FirebaseApp. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }
}
