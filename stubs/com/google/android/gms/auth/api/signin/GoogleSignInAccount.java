// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): it needs Google Play
// services, which do not run here.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;
    private final List<String> grantedScopes;
    /** The e-mail, display name, given and family names and photo, under the names the app's lines read them. */
    public final String d;
    public final String e;
    public final String t;
    public final String u;
    public final Uri o;

    /**
     * Public here, so any caller can build an account with any values; the library builds accounts
     * only through its own factories and Play services.
     */
    public GoogleSignInAccount(String id, String idToken, String email, String displayName, String givenName,
            String familyName, Uri photoUrl, List<String> grantedScopes) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.grantedScopes = grantedScopes;
        this.d = email;
        this.e = displayName;
        this.t = givenName;
        this.u = familyName;
        this.o = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(idToken);
        out.writeString(email);
        out.writeString(displayName);
        out.writeString(givenName);
        out.writeString(familyName);
        out.writeParcelable(photoUrl, flags);
        out.writeStringList(grantedScopes);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String idToken = in.readString();
            String email = in.readString();
            String displayName = in.readString();
            String givenName = in.readString();
            String familyName = in.readString();
            Uri photoUrl = in.readParcelable(Uri.class.getClassLoader());
            List<String> scopes = new ArrayList<>();
            in.readStringList(scopes);
            return new GoogleSignInAccount(id, idToken, email, displayName, givenName, familyName, photoUrl, scopes);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
