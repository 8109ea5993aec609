// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): it needs Google Play
// services, which do not run here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class GoogleSignInClient {
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Starts the stand-in sign-in screen, which answers with the signed-in account. */
    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        intent.putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(options.getScopeUris()));
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        return intent;
    }

    /** Forgets the signed-in account. */
    public Task<Void> signOut() {
        // Only clears the stored account and hands back an already finished task; the library also
        // signs out through Play services, and its task finishes later.
        Storage.getInstance(context).clear();
        return Tasks.forResult(null);
    }
}
