// Stand-in for Firebase's analytics connector (com.google.firebase.analytics.connector): no
// Firebase artifact is served. Only the member the app's code calls.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
