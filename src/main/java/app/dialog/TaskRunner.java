/*
 * Supplies the app's singleton Hilt component on request: get() builds an ApplicationModuleImpl
 * around the Application held in target.
 */
package app.dialog;

import android.app.Application;

import app.pelledor.billing.ApplicationModuleImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import modules.AppModule;

/**
 * Id-switch supplier. Id 22: the App's singleton component (ApplicationModuleImpl), built once by
 * ApplicationComponentManager.
 */
public final class TaskRunner implements ComponentSupplier {
    public final Object target;
    public final int id;

    public TaskRunner(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            default:
                // Every id reaches this branch, so target must be an Application or the cast
                // throws ClassCastException.
                return new ApplicationModuleImpl(new AppModule(), new ApplicationContextModule((Application) target));
        }
    }
}
