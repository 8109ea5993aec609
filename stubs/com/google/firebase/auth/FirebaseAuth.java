// Stand-in for Firebase Auth (com.google.firebase.auth): no Firebase artifact is served and its
// servers don't run here. It signs in with the credential it is handed: a Google ID token's
// claims (an unsigned JWT, as the sign-in stand-in gives) make the user.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per default FirebaseApp. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** Fails with IllegalArgumentException when the credential holds no readable ID token. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String idToken = ((GoogleAuthCredential) credential).getIdToken();
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            FirebaseUser user = new FirebaseUser(claims.optString("email", null), claims.optString("name", null));
            AuthResult result = () -> user;
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed.", e));
        }
    }
}
