package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Ends the Firebase sign-in that follows a Google sign-in: a failure is recorded for the crash reports. */
public final class SignInCompleteListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful() && task.getException() != null) {
            FirebaseCrashlytics.getInstance().recordException(task.getException());
        }
    }
}
