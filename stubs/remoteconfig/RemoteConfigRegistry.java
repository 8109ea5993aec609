// Stand-in for Firebase Remote Config's registry of instances (Firebase is not served here): the
// default namespace's instance of the default app.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigRegistry {
    public static final RemoteConfigRegistry INSTANCE = new RemoteConfigRegistry();

    private RemoteConfigRegistry() {
    }

    public RemoteConfigClient get(String namespace) {
        if (!"firebase".equals(namespace)) {
            throw new IllegalArgumentException("Unknown namespace " + namespace);
        }
        return FirebaseRemoteConfig.getInstance();
    }
}
