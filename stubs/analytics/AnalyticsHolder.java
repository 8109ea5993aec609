// Stand-in for Firebase Analytics' shared-instance holder (Firebase is not served here): the
// instance the app's start-up creates once, under the lock it takes for that.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsHolder() {
    }
}
