/*
 * Runs one of two setup steps when an activity's context becomes available, chosen by kind: kind 0
 * installs the AppCompat delegate's view factory and creates the delegate from restored state, and
 * any other kind casts the activity to HiltBaseActivity and calls injectOnce.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.pelledor.billing.HiltBaseActivity;

public final class ActivityTask implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityTask(AppCompatActivity act, int kind) {
        this.kind = kind;
        activity = act;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                var delegate = activity.getDelegate();
                delegate.installViewFactory();

                // Consuming removes the bundle from the registry, so a later read of the same key
                // returns null.
                Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");

                delegate.onCreate(state);
                break;

            default:
                ((HiltBaseActivity) activity).injectOnce();

                break;
        }
    }
}
