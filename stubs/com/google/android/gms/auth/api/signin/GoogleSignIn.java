// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): it needs Google Play
// services, which do not run here.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /** The account the sign-in screen returned, else the status it returned, as an ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Status status = Status.RESULT_INTERNAL_ERROR;
        if (data != null) {
            GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
            if (account != null) {
                return Tasks.forResult(account);
            }
            Status returned = data.getParcelableExtra("googleSignInStatus");
            if (returned != null) {
                status = returned;
            }
        }
        return Tasks.forException(new ApiException(status));
    }
}
