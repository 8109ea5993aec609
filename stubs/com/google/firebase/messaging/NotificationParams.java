// Stand-in for Firebase Messaging's NotificationParams: no Firebase artifact is served. Only the
// member the app's code calls.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    private NotificationParams() {
    }

    /** A message is a display notification when its data mark it so ("gcm.n.e" = "1"). */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"));
    }
}
