/*
 * Reacts to each delivered value without reading it: sets the sign-in activity's result from its J
 * and K fields, finishes the activity, and records the delivery in deliveredData, which dump
 * prints and LoaderViewModel checks during teardown.
 */
package app.loader;

import androidx.lifecycle.f0_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import signin.SignInCallback;

public final class LoaderObserver implements f0_2 {

    public final SignInCallback callback;

    public boolean deliveredData = false;

    public LoaderObserver(f1.b_2 loader, SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    @Override
    public final void a(Object obj) {
        SignInCallback signInCallback = this.callback;
        signInCallback.getClass();
        SignInHubActivity signInHubActivity = (SignInHubActivity) signInCallback.activity;
        signInHubActivity.setResult(signInHubActivity.J, signInHubActivity.K);
        ((SignInHubActivity) signInCallback.activity).finish();
        this.deliveredData = true;
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}
