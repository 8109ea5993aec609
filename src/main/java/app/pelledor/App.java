/*
 * Application class that reads the app's SharedPreferences from the Hilt-generated component at
 * start-up and applies the stored theme choice as AppCompat's default night mode. It also acts as
 * WorkManager's configuration provider with default settings. onCreate calls inject first, so
 * prefs is set before the theme lookup reads it.
 */
package app.pelledor;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import app.dialog.TaskRunner;
import app.pelledor.billing.ApplicationEntryPoint;
import app.pelledor.billing.ApplicationModuleImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class App extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    /**
     * Guards inject so the component lookup runs only once; prefs stays null until that first
     * call.
     */
    public boolean inject = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new TaskRunner(this, 22));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public SharedPreferences prefs;

    /** WorkManager's default set-up, on demand where no start-up provider has run (as under Robolectric). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public final void inject() {
        if (!inject) {
            inject = true;
            app.pelledor.billing.ApplicationEntryPoint entryPoint =
                    (app.pelledor.billing.ApplicationEntryPoint) generatedComponent();
            prefs = (SharedPreferences) ((ApplicationModuleImpl) entryPoint).preferencesProvider.get();
        }

        // Runs on every call, after the guarded lookup, so onCreate reaches the platform's
        // onCreate only through here.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        inject();

        // An unset key yields 3, which the switch below sends to -1 (follow the system).
        int mode = prefs.getInt("app_theme_mode", 3);
        // Stored modes 1 and 2 map to night modes 2 and 1; anything else follows the system (-1)
        final var modeInt = switch (mode) {
            case 1 -> 2;
            case 2 -> 1;
            default -> -1;
        };
        AppCompatDelegate.setDefaultNightMode(modeInt);
    }
}
