package x8;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** R8's short names of Crashlytics' instance and its recordException, as its callers use them. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 n() {
        return INSTANCE;
    }

    public void a(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
