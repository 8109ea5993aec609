package app.pelledor.ext;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics under the name its callers use. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
