/*
 * Keeps one reporter for the process and sends each throwable to Crashlytics as a non-fatal
 * report. It looks up the Crashlytics instance again on every call.
 */
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics' recordException under the names its callers use. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void record(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
