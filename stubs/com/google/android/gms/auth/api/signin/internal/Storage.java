// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): it needs Google Play
// services, which do not run here.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Holds the signed-in account for the application. */
public final class Storage {
    private static Storage instance;

    private final Context applicationContext;
    private GoogleSignInAccount account;

    private Storage(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** One storage per application. */
    public static synchronized Storage getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != app) {
            instance = new Storage(app);
        }
        return instance;
    }

    public synchronized GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return account;
    }

    synchronized void saveDefaultGoogleSignInAccount(GoogleSignInAccount account) {
        this.account = account;
    }

    public synchronized void clear() {
        account = null;
    }
}
