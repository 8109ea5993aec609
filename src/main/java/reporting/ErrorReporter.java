/*
 * Keeps one shared instance whose two methods both send a throwable to Crashlytics;
 * recordException goes through report, so a change to report affects both names.
 */
package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics' recordException under the names its callers use. */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
