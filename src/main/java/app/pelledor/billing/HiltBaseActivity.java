package app.pelledor.billing;

import android.app.Activity;

import app.pelledor.AppWidgetSettingsActivity;
import app.pelledor.MainActivity;

/**
 * Base class for two activities. Variant 0 injects as AppWidgetSettingsActivity through
 * DialogHost; any other variant injects as MainActivity through ReportRepository. The variant must
 * match the subclass, or the casts in injectOnce fail.
 */
public abstract class HiltBaseActivity extends androidx.appcompat.app.a_2 implements ob.b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final int variant;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity(int variant) {
        super();
        this.variant = variant;
        // Called from the constructor, so it runs once per instance before any lifecycle callback.
        initHiltInjection();
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                return componentManagerInstance().c();
            default:
                return componentManagerInstance().c();
        }
    }

    public final void initHiltInjection() {
        switch (this.variant) {
            case 0:
                k(new e.l_2(this, 1));
                return;
            default:
                k(new e.l_2(this, 2));
                return;
        }
    }

    /**
     * componentManager is volatile, so a thread that sees it non-null also sees a fully built
     * manager. The lock stops two threads from creating two managers.
     */
    public final dagger.hilt.android.internal.managers.b_2 componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnce() {
        switch (this.variant) {
            case 0:
                // The flag is set before the cast, so a failing cast is not retried on a later
                // call.
                if (!this.injected) {
                    this.injected = true;
                    DialogHost injector = (DialogHost) c();
                    AppWidgetSettingsActivity activity = (AppWidgetSettingsActivity) this;
                    injector.getClass();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ReportRepository injector = (ReportRepository) c();
                    MainActivity activity = (MainActivity) this;
                    injector.getClass();
                }
                return;
        }
    }
}
