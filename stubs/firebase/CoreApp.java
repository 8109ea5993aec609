// Stand-in for Firebase's default app as its own components reach it (Firebase is not served
// here): the application context and the components the app's start-up asks it for.
package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import remoteconfig.RemoteConfigRegistry;

public final class CoreApp {
    public final Context context;

    private CoreApp(Context context) {
        this.context = context;
    }

    /** The default app of the process's application. */
    public static CoreApp getDefault() {
        return new CoreApp(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The default app is never deleted here, so it is always active. */
    public void ensureActive() {
    }

    public Object getComponent(Class<?> type) {
        if (type == RemoteConfigRegistry.class) {
            return RemoteConfigRegistry.INSTANCE;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
