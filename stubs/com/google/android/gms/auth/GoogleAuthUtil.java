// Stand-in for Google Play services auth (com.google.android.gms.auth): it needs Google Play
// services, which do not run here.
// google-api-client-android's GoogleAccountCredential asks it for an OAuth token. The token is
// issued by the local server (localserver.LocalServer), which the Drive stand-in checks.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;

import java.io.IOException;

import localserver.LocalServer;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** A token for the signed-in account; any other account is unknown here. */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        GoogleSignInAccount signedIn = Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
        if (accountName == null || signedIn == null || !accountName.equals(signedIn.getEmail())) {
            throw new GoogleAuthException("BadUsername");
        }
        return LocalServer.get().issueToken(accountName, scope);
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
        LocalServer.get().revokeToken(token);
    }
}
