// Stand-in for Google Play services auth (com.google.android.gms.auth): it needs Google Play
// services, which do not run here.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
