/*
 * Coroutine exception handler with two modes, chosen by the constructor. For a MainActivity it
 * logs a bd_load_failed analytics event carrying the exception message under cause. For a
 * BackgroundJob it only dereferences the job. It registers under CoroutineExceptionHandler.Key, so
 * adding it to a coroutine context makes it receive that context's uncaught exceptions.
 */
package app.pelledor.billing;

import android.os.Bundle;

import app.pelledor.MainActivity;

import background.BackgroundJob;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CrashLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * 0 means target is a MainActivity, 1 a BackgroundJob; handleException casts target according
     * to this code.
     */
    public final int injected;
    public final Object target;

    public CrashLogHandler(MainActivity mainActivity) {
        super(CoroutineExceptionHandler.Key);
        this.injected = 0;
        this.target = mainActivity;
    }

    public CrashLogHandler(BackgroundJob backgroundJob) {
        super(CoroutineExceptionHandler.Key);
        this.injected = 1;
        this.target = backgroundJob;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int injected = this.injected;
        Object target = this.target;
        switch (injected) {
            case 0: {
                FirebaseAnalytics analytics = ((MainActivity) target).analytics;
                // While analytics is unset the exception is dropped without any event.
                if (analytics != null) {
                    Bundle bundle = new Bundle();
                    String message = exception.getMessage();
                    // A null message becomes an empty string, so every logged event has a cause
                    // value.
                    bundle.putString("cause", message == null ? "" : message);
                    analytics.a(bundle, "bd_load_failed");
                }
                return;
            }
            default: {
                ((BackgroundJob) target).getClass();
                return;
            }
        }
    }
}
