package credentials;

import com.google.firebase.auth.GoogleAuthCredential;

/** The Firebase credential of a Google sign-in, from its ID token (and access token, if any). */
public final class GoogleCredential extends GoogleAuthCredential {
    public GoogleCredential(String idToken, String accessToken) {
        super(idToken, accessToken);
    }
}
