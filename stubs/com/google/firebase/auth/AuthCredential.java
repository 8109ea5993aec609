// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase artifact is served and its
// servers don't run here.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
