// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): it needs Google Play
// services, which do not run here. This screen signs in a fixed test account at once: it stores
// the account and finishes with it as its result, the way the real screen answers.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInHubActivity extends Activity {
    public static final String TEST_ACCOUNT_ID = "100000000000000000001";
    public static final String TEST_ACCOUNT_EMAIL = "test.user@example.com";
    public static final String TEST_ACCOUNT_GIVEN_NAME = "Test";
    public static final String TEST_ACCOUNT_FAMILY_NAME = "User";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signs in at once, with no screen, as the fixed test account with every requested scope
        // and no photo; the library's screen lets the user pick an account and can end cancelled
        // or failed.
        Intent request = getIntent();
        ArrayList<String> scopes = request.getStringArrayListExtra(GoogleSignInClient.EXTRA_SCOPES);
        String serverClientId = request.getStringExtra(GoogleSignInClient.EXTRA_SERVER_CLIENT_ID);
        String displayName = TEST_ACCOUNT_GIVEN_NAME + " " + TEST_ACCOUNT_FAMILY_NAME;
        GoogleSignInAccount account = new GoogleSignInAccount(TEST_ACCOUNT_ID,
                serverClientId == null ? null : idToken(serverClientId, displayName), TEST_ACCOUNT_EMAIL, displayName,
                TEST_ACCOUNT_GIVEN_NAME, TEST_ACCOUNT_FAMILY_NAME, null, scopes == null ? new ArrayList<>() : scopes);
        Storage.getInstance(this).saveDefaultGoogleSignInAccount(account);
        Intent result = new Intent();
        result.putExtra("googleSignInAccount", account);
        result.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        setResult(RESULT_OK, result);
        finish();
    }

    /** An unsigned ID token (JWT) carrying the account's claims, for the given audience. */
    private static String idToken(String audience, String displayName) {
        // A token made at second t gets iat t and exp t + 3600, one hour later.
        long now = System.currentTimeMillis() / 1000;
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", TEST_ACCOUNT_ID)
                    .put("email", TEST_ACCOUNT_EMAIL)
                    .put("email_verified", true)
                    .put("name", displayName)
                    .put("given_name", TEST_ACCOUNT_GIVEN_NAME)
                    .put("family_name", TEST_ACCOUNT_FAMILY_NAME)
                    .put("iat", now)
                    .put("exp", now + 3600);
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
