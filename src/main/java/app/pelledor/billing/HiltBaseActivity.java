/*
 * Base activity that connects an AppCompatActivity to Hilt. The constructor registers a
 * context-available listener that injects once. The component manager is created lazily with
 * double-checked locking the first time c() runs, and generatedComponent returns the activity
 * component it yields. variant selects the subclass: 0 expects an AppWidgetSettingsActivity and a
 * DialogHost component, any other value a MainActivity and a ReportRepository component, and a
 * mismatch throws ClassCastException at injection. View models fall back to the superclass factory
 * through Hilt's activity factory.
 */
package app.pelledor.billing;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.pelledor.AppWidgetSettingsActivity;
import app.pelledor.MainActivity;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check see only a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final int variant;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to at most one run per activity instance, even if the context-available
     * callback fires again.
     */
    public boolean injected = false;

    public HiltBaseActivity(int variant) {
        super();
        this.variant = variant;
        // Registered in the constructor because context availability is dispatched during
        // onCreate, which would otherwise pass before the listener exists.
        initHiltInjection();
    }

    /**
     * Both branches return the same component; the variant does not change the result.
     */
    public final Object c() {
        switch (this.variant) {
            case 0:
                return componentManagerInstance().generatedComponent();
            default:
                return componentManagerInstance().generatedComponent();
        }
    }

    public final void initHiltInjection() {
        switch (this.variant) {
            case 0:
                addOnContextAvailableListener(context -> injectOnce());
                return;
            default:
                addOnContextAvailableListener(context -> injectOnce());
                return;
        }
    }

    public final ActivityComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnce() {
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // The cast requires the activity component to implement DialogHost, which
                    // AppComponentImpl does.
                    DialogHost injector = (DialogHost) c();
                    AppWidgetSettingsActivity activity = (AppWidgetSettingsActivity) this;
                    injector.getClass();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // The cast requires the activity component to implement ReportRepository,
                    // which AppComponentImpl does.
                    ReportRepository injector = (ReportRepository) c();
                    MainActivity activity = (MainActivity) this;
                    injector.getClass();
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        return c();
    }

    /**
     * View models of this activity and its fragments are built by the Hilt components.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models outside Hilt's key map are built by the superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
